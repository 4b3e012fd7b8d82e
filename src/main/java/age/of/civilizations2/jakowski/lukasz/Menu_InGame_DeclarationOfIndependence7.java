/*
 * Builds a confirmation dialog that starts or cancels province assimilation for the civilization
 * of the current turn's player. The constructor adds a zero-width opinion button, then Cancel and
 * Confirm side by side below it. It picks the title from that civilization's
 * isAssimilateProvincesPlayer flag, sizes the menu to its content, and stamps a start time shared
 * through Menu_InGame_OfferAlliance.lTime. draw reads that time to play a 200 ms reveal before
 * switching to plain clipped drawing. actionElement flips the flag on Confirm and hides the dialog
 * on either button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_DeclarationOfIndependence7 extends SliderMenu {

	private int iOnCivID= -1;
	protected Menu_InGame_DeclarationOfIndependence7(final int iOnCivID) {

		List<MenuElement> elements= new ArrayList<MenuElement>();
		// Keeps the civilization that the passed-in civilization is a puppet of, not the passed ID
		// itself.
		this.iOnCivID= CFG.game.getCiv(iOnCivID).getPuppetOfCivID();

		final int					W					= CFG.CIV_INFO_MENU_WIDTH*2, H;
		final int					iPlayerCivID		= CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
		SliderMenuTitle				sliderMenuTitle;

		// The width is forced to 0, so this button takes no horizontal space, but its height still
		// decides where the action buttons sit. Its second ID comes from the active civ-info
		// selection, not from the constructor argument.
		elements.add(new Button_NS_Opinion(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.game.getCiv(CFG.getActiveCivInfo()).getPuppetOfCivID(), Images.diplo_lord, 0, 0, 0, 0, 0) {
			@Override
			protected int getWidth() {
				return 0;
			}
		});

		// Both action buttons share this row: one padding below the bottom of the opinion button.
		int buttonsY= elements.get(elements.size()-1).getHeight()+CFG.PADDING;

		// Added second, so it is element size-2, which actionElement treats as Cancel.
		elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING+2, buttonsY, CFG.BUTTON_WIDTH, true) {
			@Override
			protected int getWidth() {
				// Each button fills half the inner width minus one and a half paddings. For
				// example, a width of 400 with PADDING 8 gives getElementW() 198, so the button is
				// 186 wide and spans x 10 to 196.
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
		});
		// Added last, so it is element size-1, which actionElement treats as Confirm; reordering
		// these adds changes which button does what.
		elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, buttonsY, CFG.BUTTON_WIDTH, true) {
			@Override
			protected int getSFX(){
				return SoundsManager.getSend();
			}
			@Override
			protected int getWidth() {
				return getElementW()-CFG.PADDING-CFG.PADDING/2;
			}
			@Override
			protected int getPosX() {
				// Starts half a padding past the midpoint; with the numbers above that is 202,
				// leaving a small gap after Cancel.
				return getElementW()+CFG.PADDING/2;
			}
			@Override
			protected void drawText(final SpriteBatch batch, final int _x, final int _y, final boolean isOnTop) {
				// Centres the icon and the 0.8-scaled text as one group, whose width is the text
				// width times 0.8 plus the icon width plus PADDING. The icon is drawn at the left
				// edge of that group.
				ImageManager.getImage(Images.diplo_lord).draw(batch, getPosX()+getWidth()/2-(int)((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING)/2)+_x, getPosY()+getHeight()/2-ImageManager.getImage(Images.diplo_lord).getHeight()/2+_y);
				CFG.fontMain.getData().setScale(0.8f);
				// Places the text after the icon and a padding, unless getTextPos() is zero or
				// more, in which case that fixed offset is used.
				CFG.drawText(batch, getText(), getPosX()+(getTextPos()<0?getWidth()/2-(int)((getTextWidth()*0.8f+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING)/2)+ImageManager.getImage(Images.diplo_lord).getWidth()+CFG.PADDING:getTextPos())+_x, getPosY()+getHeight()/2-(int)((getTextHeight()*0.8f)/2)+_y, getColor(isOnTop));
				// Restores the shared font scale so later text elsewhere is not drawn at 0.8.
				CFG.fontMain.getData().setScale(1f);
			}
			@Override
			protected boolean getClickable(){
				return true;
			}
			@Override
			protected void buildElementHover() {
				// The hover has two rows: the proposing player's flag and name, then a cost row
				// showing -0.2 beside the diplomacy points icon.
				List<MenuElement_Hover_v2_Element2> hover= new ArrayList<MenuElement_Hover_v2_Element2>(); List<MenuElement_Hover_v2_Element_Type> hover_el= new ArrayList<MenuElement_Hover_v2_Element_Type>();

				hover_el.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("SendProposal")+":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hover_el.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 0, 0));
				hover_el.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivName()));
				hover.add(new MenuElement_Hover_v2_Element2(hover_el));

				hover_el.clear();
				hover_el.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get(null)+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				hover_el.add(new MenuElement_Hover_v2_Element_Type_Text("-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				hover_el.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_diplomacy_points, CFG.PADDING, 0));
				hover.add(new MenuElement_Hover_v2_Element2(hover_el));
				hover_el.clear();

				menuElementHover= new MenuElement_Hover_v2(hover);
			}
		});
		// The menu starts just below the title image.
		H= ImageManager.getImage(Images.top_left2).getHeight();
		// The title reads StartAssimilation while the flag is 0 or less, and CancelAssimilation
		// otherwise. This matches the branch Confirm takes in actionElement.
		sliderMenuTitle= new SliderMenuTitle(CFG.game.getCiv(iPlayerCivID).isAssimilateProvincesPlayer<=0?CFG.langManager.get("StartAssimilation"):CFG.langManager.get("CancelAssimilation"), CFG.BUTTON_HEIGHT*3/5, true, true) {
			@Override
			protected void draw(final SpriteBatch batch, final int _moveX, final int _x, final int _y, final int _w, final boolean isOnTop) {
				// Draws the title strip stretched across the width, then its end cap mirrored
				// horizontally at the right edge.
				ImageManager.getImage(Images.dialog_title).draw2(batch, _x-2+_moveX, _y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), _w+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
				ImageManager.getImage(Images.dialog_title).draw2(batch, _x+_w+2-ImageManager.getImage(Images.dialog_title).getWidth()+_moveX, _y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

				batch.setColor(new Color(86f/255f, 88f/255f, 170f/255f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, _x+_moveX, _y-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), _w, getHeight()-2, false, true);
				batch.setColor(new Color(86f/255f, 88f/255f, 170f/255f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, _x+_moveX, _y-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), _w, getHeight()*2/3, false, true);

				batch.setColor(new Color(0f, 0f, 0f, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, _x+_moveX, _y-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), _w, CFG.PADDING, false, true);

				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, _x+_moveX, _y-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), _w, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, _x+_moveX, _y-2-ImageManager.getImage(Images.line_32_off1).getHeight(), _w, 1);
				batch.setColor(new Color(0f, 0f, 0f, 0.80f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, _x+_moveX, _y-1-ImageManager.getImage(Images.line_32_off1).getHeight(), _w, 1);

				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, _x+_moveX, _y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), _w/2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, _x+_w-_w/2+_moveX, _y-1-ImageManager.getImage(Images.slider_gradient).getHeight(), _w/2, 1, true, false);
				batch.setColor(Color.WHITE);
				CFG.fontMain.getData().setScale(0.8f);
				// Centres the title text horizontally and vertically in the strip at scale 0.8,
				// then resets the font scale.
				CFG.drawText(batch, getText(), (int)(_w-getTextWidth()*0.8f)/2+_x+_moveX, _y+2-getHeight()+(int)(getHeight()-getTextHeight()*0.8f)/2, Color.WHITE);
				CFG.fontMain.getData().setScale(1f);
			}
		};

		// Centres the menu horizontally; it starts just below the top bar image.
		final int X= CFG.GAME_WIDTH/2-W/2,
		Y= H;
		
		final int h;
		// If the content would reach past the screen bottom minus a button height and two
		// paddings, the height is clamped to the space left. It never drops below six text rows
		// with padding. Otherwise the menu is exactly as tall as its content plus one padding.
		if(elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight()+CFG.PADDING+Y>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2){
			h= Math.max(CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-Y, (CFG.TEXT_HEIGHT+CFG.PADDING*2)*6);
		}else{
			h= elements.get(elements.size()-1).getPosY()+elements.get(elements.size()-1).getHeight()+CFG.PADDING;
		}
		initMenu(sliderMenuTitle, X, Y, W, h, elements, true, true);
		updateLanguage();
		// Marks the start of the opening animation that draw plays for the next 200 ms.
		Menu_InGame_OfferAlliance.lTime= System.currentTimeMillis();
	}

	@Override
	protected final void actionElement(final int id) {
		// Confirm: on a flag of 0 or less, assimilation is started through the civilization's AI
		// style, the flag is set to 1 and the top bar is refreshed. Any positive flag is reset to
		// 0 instead.
		if(id==getMenuElementsSize()-1){
			final int playerCivID= CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID();
			if(CFG.game.getCiv(playerCivID).isAssimilateProvincesPlayer<=0){
				CFG.oAI.getAI_Style(CFG.game.getCiv(playerCivID).getAI_Style()).assimilateProvincesPlayer(playerCivID);
				CFG.game.getCiv(playerCivID).isAssimilateProvincesPlayer= 1;
				CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			}else{
				CFG.game.getCiv(playerCivID).isAssimilateProvincesPlayer= 0;
			}
			// In both branches the player gets a 4.5 s toast, the message list is rebuilt, the
			// current-wars menu is shown and the dialog closes.
			CFG.toast.setInView(CFG.langManager.get("Sent")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
			CFG.toast.setTimeInView(4500);
			CFG.menuManager.rebuildInGame_Messages();
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			setVisible(false);
		}else if(id==getMenuElementsSize()-2){
			setVisible(false);
		}
	}

	@Override
	protected void draw(final SpriteBatch batch, final int _x, final int _y, final boolean isOnTop) {

		// opening animation: reveal the menu through a growing scissor area
		if(Menu_InGame_OfferAlliance.lTime+200L>=System.currentTimeMillis()){
			// The clip area grows downward with elapsed time; the height is negative because the y
			// coordinate is flipped from menu space to screen space. At 100 ms it covers half of
			// the height plus padding.
			final Rectangle scissor= new Rectangle(getPosX()-2, CFG.GAME_HEIGHT-getPosY(), getWidth()+4, -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200.0f)));
			// Flushes pending draws first so they are not cut by the new scissor rectangle.
			batch.flush();
			ScissorStack.pushScissors(scissor);

			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge)			.draw2(batch, getPosX()-2+_x, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+_y, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge)			.draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+_x, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+_y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient)					.draw(batch, getPosX()+2+_x, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+_y, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255)			.draw(batch, getPosX()+2+_x, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+_y, getWidth()-4, 1);
			batch.setColor(Color.WHITE);

			drawMenu(batch, _x, _y, isOnTop);

			batch.setColor(Color.WHITE);
			CFG.setRender_3(true);
			endClip(batch, _x, _y, isOnTop);

		}else{
			batch.setColor(Color.WHITE);
			ImageManager.getImage(Images.new_game_top_edge)			.draw2(batch, getPosX()-2+_x, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+_y, getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4, getHeight()+CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge)			.draw2(batch, getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+_x, getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+_y, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight()+CFG.PADDING, true, true);
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient)					.draw(batch, getPosX()+2+_x, getPosY()-ImageManager.getImage(Images.gradient).getHeight()+_y, getWidth()-4, getHeight()/4);
			ImageManager.getImage(Images.pix255_255_255)			.draw(batch, getPosX()+2+_x, getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+_y, getWidth()-4, 1);
			batch.setColor(Color.WHITE);

			beginClip(batch, _x, _y, isOnTop);
			drawMenu(batch, _x, _y, isOnTop);
			batch.setColor(Color.WHITE);
			endClip(batch, _x, _y, isOnTop);
		}
	}

	@Override
	protected void drawScrollPos(final SpriteBatch batch, final int _x, final int _y, final boolean isOnTop) {
		// The scroll indicator is drawn only while this menu is on top.
		if(isOnTop){
			super.drawScrollPos(batch, _x, _y, isOnTop);
		}
	}

	@Override
	protected void updateLanguage() { }

	protected final int getElementW(){
		return getW()/2;
	}
	protected final int getW(){
		return getWidth()-4;
	}
	@Override
	protected void setVisible(final boolean b) {
		// Hiding the menu also hides each of its elements; showing it leaves their visibility
		// untouched.
		super.setVisible(b);
		if(!b){
			for(int i= 0; i<getMenuElementsSize(); i++){
				getMenuElement(i).setVisible(b);
			}
		}
	}
}
