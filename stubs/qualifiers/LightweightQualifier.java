// Stand-in for Firebase's @Lightweight executor qualifier.
package qualifiers;

public @interface LightweightQualifier {
}
