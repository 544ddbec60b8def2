// Stand-in for Firebase's @UiThread executor qualifier.
package qualifiers;

public @interface MainQualifier {
}
