/*
 * Lists the dialog kinds; CFG.setDialogType carries out ABADON.
 */
package age.of.civilizations2.jakowski.lukasz;

enum Dialog {
	ABADON
}
