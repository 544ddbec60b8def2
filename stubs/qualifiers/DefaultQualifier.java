// Stand-in for Firebase's @Background executor qualifier.
package qualifiers;

public @interface DefaultQualifier {
}
