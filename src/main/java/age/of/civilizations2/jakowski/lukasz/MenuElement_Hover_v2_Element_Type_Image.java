/*
 * Draws an image from ImageManager in a hover row. Its size comes from the image itself, so with
 * the 8-pixel placeholder and extras of 2 and 3 the item is 13 wide and 8 high.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** An image of Images in a hover row, with extra space on its left and right. */
class MenuElement_Hover_v2_Element_Type_Image extends MenuElement_Hover_v2_Element_Type {
	private final int iImageID, iExtraLeft, iExtraRight;

	protected MenuElement_Hover_v2_Element_Type_Image(int iImageID, int iExtraLeft, int iExtraRight) {
		this.iImageID = iImageID;
		this.iExtraLeft = iExtraLeft;
		this.iExtraRight = iExtraRight;
	}

	@Override
	protected int getWidth() {
		return iExtraLeft + ImageManager.getImage(iImageID).getWidth() + iExtraRight;
	}

	@Override
	protected int getHeight() {
		return ImageManager.getImage(iImageID).getHeight();
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		// As with the flag, subtracting the image's height puts its top edge at iPosY.
		ImageManager.getImage(iImageID).draw(sb, iPosX + iExtraLeft, iPosY - ImageManager.getImage(iImageID).getHeight());
	}
}
