package age.of.civilizations2.jakowski.lukasz;

/** The type the hover rows are built from; every item is also a Type_Abstract. */
abstract class MenuElement_Hover_v2_Element_Type extends MenuElement_Hover_v2_Element_Type_Abstract {
}
