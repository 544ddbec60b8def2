// Stand-in for Firebase's @Blocking executor qualifier.
package qualifiers;

public @interface BlockingQualifier {
}
