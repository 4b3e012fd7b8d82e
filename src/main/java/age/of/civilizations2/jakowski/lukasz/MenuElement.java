package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * An element of a SliderMenu, placed relative to the menu's body. Its hover is built when the
 * pointer rests on it, so a hover that reads the game shows the game as it is then.
 */
abstract class MenuElement {
	protected MenuElement_Hover_v2 menuElementHover = null;
	private int iPosX, iPosY, iWidth, iHeight;
	private String sText;
	private int iTextWidth, iTextHeight, iTextPos;
	private boolean bClickable, bVisible = true, bCheckboxState = false;
	private int iCurrent = 0;

	protected MenuElement(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		this.iTextPos = iTextPos;
		this.iPosX = iPosX;
		this.iPosY = iPosY;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.bClickable = bClickable;
		setText(sText);
	}

	/** Draws a plain button box and its text; iTranslateX/Y are the menu body's position. */
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		sb.setColor(bActive && getClickable() ? CFG.COLOR_NEW_GAME_EDGE_LINE : CFG.COLOR_BUTTON_BACKGROUND);
		ImageManager.getPixel().draw(sb, getPosX() + iTranslateX, getPosY() - ImageManager.getPixel().getHeight() + iTranslateY, getWidth(), getHeight());
		sb.setColor(Color.WHITE);
		drawText(sb, iTranslateX, iTranslateY, bActive);
	}

	protected void drawText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		CFG.drawText(sb, getText(), getPosX() + (getTextPos() < 0 ? getWidth() / 2 - getTextWidth() / 2 : getTextPos()) + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, getColor(bActive));
	}

	protected Color getColor(boolean bActive) {
		return !getClickable() ? CFG.COLOR_BUTTON_GAME_TEXT_NOT_CLICKABLE : bActive ? CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE : CFG.COLOR_BUTTON_GAME_TEXT;
	}

	protected void buildElementHover() {
		menuElementHover = null;
	}

	/** Builds the hover from the game as it is now; null when the element has none. */
	protected MenuElement_Hover_v2 getMenuElementHover() {
		buildElementHover();
		return menuElementHover;
	}

	/** The sound played on a click, -1 for none. */
	protected int getSFX() {
		return -1;
	}

	protected boolean getClickable() {
		return bClickable;
	}

	protected int getPosX() {
		return iPosX;
	}

	protected int getPosY() {
		return iPosY;
	}

	protected int getWidth() {
		return iWidth;
	}

	protected int getHeight() {
		return iHeight;
	}

	protected String getText() {
		return sText;
	}

	protected void setText(String sText) {
		this.sText = sText;
		GlyphLayout oLayout = CFG.layoutText(sText);
		iTextWidth = (int) oLayout.width;
		iTextHeight = (int) oLayout.height;
	}

	protected int getTextWidth() {
		return iTextWidth;
	}

	protected int getTextHeight() {
		return iTextHeight;
	}

	protected int getTextPos() {
		return iTextPos;
	}

	protected int getCurrent() {
		return iCurrent;
	}

	protected void setCurrent(int iCurrent) {
		this.iCurrent = iCurrent;
	}

	protected boolean getVisible() {
		return bVisible;
	}

	protected void setVisible(boolean bVisible) {
		this.bVisible = bVisible;
	}

	protected boolean getCheckboxState() {
		return bCheckboxState;
	}

	protected void setCheckboxState(boolean bCheckboxState) {
		this.bCheckboxState = bCheckboxState;
	}
}
