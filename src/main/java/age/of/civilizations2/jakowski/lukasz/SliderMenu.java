package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu: an optional title above its body and a list of elements placed relative to the body's
 * top-left corner. posY is the top of the body; the title sits above it. The body scrolls when
 * its elements are taller than it.
 */
abstract class SliderMenu {
	private SliderMenuTitle menuTitle;
	private int iPosX, iPosY, iWidth, iHeight;
	private List<MenuElement> lMenuElements = new ArrayList<MenuElement>();
	private boolean bVisible;
	/** false only for a title-less list drawn straight over its view, without a backdrop. */
	private boolean bBackground;
	/** Scroll offset of the body, 0 at the top and negative when scrolled down. */
	private int iScrollPosY = 0;

	protected final void initMenu(SliderMenuTitle menuTitle, int iPosX, int iPosY, int iWidth, int iHeight, List<MenuElement> lMenuElements, boolean bVisible, boolean bBackground) {
		this.menuTitle = menuTitle;
		this.iPosX = iPosX;
		this.iPosY = iPosY;
		this.iWidth = iWidth;
		this.iHeight = iHeight;
		this.lMenuElements = new ArrayList<MenuElement>(lMenuElements);
		this.bVisible = bVisible;
		this.bBackground = bBackground;
	}

	protected abstract void actionElement(int iID);

	protected abstract void updateLanguage();

	/** The dark backdrop under the title and the body, drawn before the menu itself. */
	protected final void drawBackground(SpriteBatch sb) {
		if (bBackground) {
			int iTitleHeight = menuTitle == null ? 0 : menuTitle.getHeight();
			sb.setColor(CFG.COLOR_BUTTON_BACKGROUND);
			ImageManager.getPixel().draw(sb, getPosX(), getPosY() - iTitleHeight - ImageManager.getPixel().getHeight(), getWidth(), getHeight() + iTitleHeight);
			sb.setColor(Color.WHITE);
		}
	}

	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		beginClip(sb, iTranslateX, iTranslateY, bActive);
		drawMenu(sb, iTranslateX, iTranslateY, bActive);
		endClip(sb, iTranslateX, iTranslateY, bActive);
	}

	/** Draws the title and the visible elements, moved by the scroll offset. */
	protected void drawMenu(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		if (menuTitle != null) {
			menuTitle.draw(sb, iTranslateX, getPosX(), getPosY() + iTranslateY, getWidth(), bActive);
		}
		int iHovered = bActive ? CFG.menuManager.getHoveredElementID() : -1;
		for (int i = 0; i < lMenuElements.size(); i++) {
			if (lMenuElements.get(i).getVisible()) {
				lMenuElements.get(i).draw(sb, getPosX() + iTranslateX, getPosY() + iTranslateY + iScrollPosY, i == iHovered);
			}
		}
	}

	/** Pushes the scissor of the title and the body, in the window's pixels (bottom-left origin). */
	protected void beginClip(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		sb.flush();
		int iTitleHeight = menuTitle == null ? 0 : menuTitle.getHeight();
		ScissorStack.pushScissors(new Rectangle(getPosX() + iTranslateX, CFG.GAME_HEIGHT - getPosY() - iTranslateY + iTitleHeight, getWidth(), -(getHeight() + iTitleHeight)));
	}

	/**
	 * Pops the scissor of beginClip, or of a reveal that pushed one itself. Menus are not nested,
	 * so the stack holds at most that one; a rectangle of zero height is refused by the
	 * ScissorStack and leaves nothing to pop.
	 */
	protected void endClip(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		sb.flush();
		if (ScissorStack.peekScissors() != null) {
			ScissorStack.popScissors();
		}
	}

	/** Where the list stands, as a thin bar at the right edge, when the body scrolls. */
	protected void drawScrollPos(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		int iContent = getContentHeight();
		if (iContent > getHeight()) {
			int iBarHeight = Math.max(CFG.PADDING * 2, getHeight() * getHeight() / iContent);
			int iBarY = (getHeight() - iBarHeight) * -iScrollPosY / (iContent - getHeight());
			sb.setColor(CFG.COLOR_FLAG_FRAME);
			ImageManager.getPixel().draw(sb, getPosX() + getWidth() - 3 + iTranslateX, getPosY() + iBarY - ImageManager.getPixel().getHeight() + iTranslateY, 2, iBarHeight);
			sb.setColor(Color.WHITE);
		}
	}

	protected void setVisible(boolean bVisible) {
		this.bVisible = bVisible;
	}

	protected boolean getVisible() {
		return bVisible;
	}

	/** Scrolls the body by iMove pixels (positive moves the list up), within the content. */
	protected void scrollMenu(int iMove) {
		iScrollPosY = Math.max(Math.min(0, getHeight() - getContentHeight()), Math.min(0, iScrollPosY - iMove));
	}

	private int getContentHeight() {
		int iContent = 0;
		for (MenuElement oElement : lMenuElements) {
			iContent = Math.max(iContent, oElement.getPosY() + oElement.getHeight() + CFG.PADDING);
		}
		return iContent;
	}

	/** True when the point (top-down window coordinates) lies on the title or the body. */
	protected boolean isOver(int iX, int iY) {
		int iTitleHeight = menuTitle == null ? 0 : menuTitle.getHeight();
		return iX >= getPosX() && iX < getPosX() + getWidth() && iY >= getPosY() - iTitleHeight && iY < getPosY() + getHeight();
	}

	/** The index of the visible element under the point, or -1. */
	protected int getElementAt(int iX, int iY) {
		if (iY < getPosY() || iY >= getPosY() + getHeight()) {
			return -1;
		}
		for (int i = lMenuElements.size() - 1; i >= 0; i--) {
			MenuElement oElement = lMenuElements.get(i);
			int iElementX = iX - getPosX(), iElementY = iY - getPosY() - iScrollPosY;
			if (oElement.getVisible() && iElementX >= oElement.getPosX() && iElementX < oElement.getPosX() + oElement.getWidth() && iElementY >= oElement.getPosY() && iElementY < oElement.getPosY() + oElement.getHeight()) {
				return i;
			}
		}
		return -1;
	}

	protected int getMenuElementsSize() {
		return lMenuElements.size();
	}

	protected MenuElement getMenuElement(int i) {
		return lMenuElements.get(i);
	}

	protected SliderMenuTitle getTitle() {
		return menuTitle;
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
}
