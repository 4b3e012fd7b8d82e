/*
 * A modal dialog that asks the player whose turn it is to answer a vassal's declaration of
 * independence, and carries out that answer through a diplomacy message held in that player's
 * message box. The second constructor stores the other civilization's ID and the message ID, then
 * builds three elements: a wide header row and two half-width buttons side by side. actionElement
 * picks the outcome by element index, calls the message's accept or decline handler, removes the
 * message and hides the dialog. For ANIMATION_TIME milliseconds after construction, draw reveals
 * the dialog from the top down through a growing scissor rectangle, and after that it draws it
 * normally.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

class Menu_InGame_Message_DeclarationOfIndependence_ByVassal extends SliderMenu {

	/**
	 * Length of the opening reveal in milliseconds, measured from lTime.
	 */
	protected static final int ANIMATION_TIME = 200;
	/**
	 * Moment the dialog was built, in milliseconds. The no-argument constructor leaves it at 0, so
	 * lTime + ANIMATION_TIME is already in the past and that dialog skips the reveal.
	 */
	protected long lTime = 0;
	
	/**
	 * The civilization the player answers; the header, both hovers and the war menu rebuilt on
	 * accept all use it.
	 */
	private int iOnCivID = -1;
	/**
	 * Index used to find the matching message in the current player's message box, both to answer
	 * it and to remove it.
	 */
	private int iMessageID = 0;
	
	protected Menu_InGame_Message_DeclarationOfIndependence_ByVassal() {
		final List<MenuElement> list = new ArrayList<MenuElement>();
		// Twice the info-menu width, so each half-width button from getElementW gets one of those
		// widths, minus the 4 pixels that getW takes off.
		final int menuWidth = CFG.CIV_INFO_MENU_WIDTH*2;	
		int menuX = 0;
		int menuY = 0;
		int menuH = 0;
		
		list.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
		
		// Here menuY is the dialog's top on screen, set below the title image, the title bar and
		// one more reduced button height.
		menuY += ImageManager.getImage(Images.top_left2_sha).getHeight() + CFG.PADDING*2 + (int)(CFG.BUTTON_HEIGHT*0.6f) + CFG.BUTTON_HEIGHT*3/5;
		
		final SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("DeclarationOfIndependence"), CFG.BUTTON_HEIGHT*3/5, true, true); 
		menuX = CFG.PADDING*2 + CFG.CIV_INFO_MENU_WIDTH;
		// The height is capped by the space left above the bottom margin, but never below six text
		// rows. For example, an element ending at 500 with padding 8 and menuY 100 gives 608; on a
		// screen that allows only 400 the height becomes max(400 - 100, six rows), otherwise it is
		// simply 508.
		if (list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2) {
			menuH = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
		} else {
			menuH = list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING;
		}
		initMenu(menuTitle, menuX, menuY, menuWidth, menuH, list, false, true);

		updateLanguage();
	}
	
	protected Menu_InGame_Message_DeclarationOfIndependence_ByVassal(int iOnCivID, int iMessageID, int iScrollable) {
		final List<MenuElement> list = new ArrayList<MenuElement>();
		final int menuWidth = CFG.CIV_INFO_MENU_WIDTH*2;	
		int menuX = 0;
		int menuY = 0;
		int menuH = 0;

		this.iOnCivID = iOnCivID;
		this.iMessageID = iMessageID;
		
		// The header row at index 0 pairs the other civilization with the current player, and its
		// width is overridden to span both button columns.
		list.add(new Button_Diplomacy_War(iOnCivID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), 2, menuY,CFG.BUTTON_WIDTH*2) {
			@Override
			protected int getWidth() {
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW()*2;
			}
		});
		// In this constructor menuY first acts as the y offset for rows inside the dialog, so the
		// two buttons are placed one padding below the header.
		menuY += list.get(list.size()-1).getHeight() + CFG.PADDING;		

		// Left button at index 1, the second-to-last element, so actionElement treats a click on
		// it as a decline.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Fine")+"!", -1, CFG.PADDING+2, menuY, CFG.BUTTON_WIDTH, true) {
			@Override
			protected void buildElementHover() {
				final List<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
				List<MenuElement_Hover_v2_Element_Type_Abstract> listRow = new ArrayList<MenuElement_Hover_v2_Element_Type_Abstract>();
								
				// Element 1:
				listRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("WeWillSignATruceUntilX", Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + 30))));		
				listRow.add(new MenuElement_Hover_v2_Element_Type_Text(" ["+CFG.langManager.get("TurnsX", 30)+"]", CFG.COLOR_TEXT_MODIFIER_NEUTRAL));	
				listRow.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), CFG.PADDING, 0));				
				listRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_truce, CFG.PADDING, CFG.PADDING));				
				listRow.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.iOnCivID, 0, 0));				
				list.add(new MenuElement_Hover_v2_Element2(listRow));
				// Clearing listRow after it is wrapped starts a fresh row; this hover has only one
				// row.
				listRow.clear();
				
				menuElementHover = new MenuElement_Hover_v2(list);			
			}
			@Override
			protected int getWidth() {
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
		});	

		// Right button and last element, so actionElement treats a click on it as accepting the
		// message and then rebuilds the war menu.
		list.add(new Button_FlagActionSliderStyle(CFG.langManager.get("DeclareWar"), -1, 2, menuY, CFG.BUTTON_WIDTH, true) {
			@Override
			protected void buildElementHover() {
				final List<MenuElement_Hover_v2_Element2> list = new ArrayList<MenuElement_Hover_v2_Element2>();
				final List<MenuElement_Hover_v2_Element_Type_Abstract> listRow = new ArrayList<MenuElement_Hover_v2_Element_Type_Abstract>();
								
				// Element 1:
				listRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DeclareWarOn")+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));		
				listRow.add(new MenuElement_Hover_v2_Element_Type_Flag(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.iOnCivID, 0, CFG.PADDING));				
				listRow.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getCiv(Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.iOnCivID).getCivName()));
				listRow.add(new MenuElement_Hover_v2_Element_Type_Image(Images.diplo_war, CFG.PADDING, 0));				
				list.add(new MenuElement_Hover_v2_Element2(listRow));
				listRow.clear();
				
				menuElementHover = new MenuElement_Hover_v2(list);			
			}
			@Override
			protected int getSFX() {
				return SoundsManager.SOUND_WAR2;
			}		
			@Override
			protected void drawText(final SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {
				// draw icon:				
				ImageManager.getImage(Images.diplo_war).draw(
						batch,
						getPosX() + getWidth()/2 - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_war).getWidth() + CFG.PADDING)/2f) + iOffsetX,
						getPosY() + getHeight()/2 - ImageManager.getImage(Images.diplo_war).getHeight()/2 + iOffsetY);

				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(
						batch, 
						getText(),					
						((getTextPos() < 0 ? getWidth()/2 - (int)((getTextWidth()*0.8f + ImageManager.getImage(Images.diplo_war).getWidth() + CFG.PADDING)/2f) + ImageManager.getImage(Images.diplo_war).getWidth() + CFG.PADDING : getTextPos()) + getPosX()) + iOffsetX, 
						getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2) + iOffsetY, 
						getColor(bActive)
				);
				// fontMain is shared, so its scale must go back to 1 or later text would be drawn
				// too small.
				CFG.fontMain.getData().setScale(1f);
			}	
			@Override
			protected int getPosX() {
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW() + CFG.PADDING/2;
			}
			@Override
			protected int getWidth() {
				return Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
			}	
			@Override
			protected boolean getClickable() {
				return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getDiplomacyPoints() >= 20;				
			}			
		});	
		
		// menuY is now reused as the dialog's top on screen, under the title image and the title
		// bar; the row offsets above no longer need it.
		menuY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING*2 + CFG.BUTTON_HEIGHT*3/5;	

		final SliderMenuTitle menuTitle = new SliderMenuTitle(CFG.langManager.get("DeclarationOfIndependence"), CFG.BUTTON_HEIGHT*3/5, true, true) {
			@Override
			protected void draw(SpriteBatch batch, int iOffsetX, int x, int y, int w, boolean bActive) {				
				// Background:
				ImageManager.getImage(Images.dialog_title).draw2(
						batch,
						(x-2) + iOffsetX,
						y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						w+4 - ImageManager.getImage(Images.dialog_title).getWidth(),
						getHeight()
						);
				ImageManager.getImage(Images.dialog_title).draw2(
						batch,
						(x+w+2 - ImageManager.getImage(Images.dialog_title).getWidth()) + iOffsetX,
						y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
						ImageManager.getImage(Images.dialog_title).getWidth(),
						getHeight(),
						true,
						false
						);
				
	        	batch.setColor(
	        			new Color(
							CFG.COLOR_MESSAGE_TITLE.r,
							CFG.COLOR_MESSAGE_TITLE.g,
							CFG.COLOR_MESSAGE_TITLE.b,
							0.165f
						)
				   );		        	
			   	ImageManager.getImage(Images.line_32_off1).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
			   			w,
			   			getHeight() - 2,
			   			false,
			   			true
			   		);		
			   	
		    	batch.setColor(
	        			new Color(
							CFG.COLOR_MESSAGE_TITLE.r,
							CFG.COLOR_MESSAGE_TITLE.g,
							CFG.COLOR_MESSAGE_TITLE.b,
							0.375f
						)
				   );	
			   	ImageManager.getImage(Images.gradient).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - getHeight()*2/3 - ImageManager.getImage(Images.gradient).getHeight(),
			   			w,
			   			getHeight()*2/3,
			   			false,
			   			true
			   		);	
			   	
		    	batch.setColor(new Color(0f, 0f, 0, 0.65f));
			   	ImageManager.getImage(Images.gradient).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(),
			   			w,
			   			CFG.PADDING,
			   			false,
			   			true
			   		);			
		        
			   	batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
			   	ImageManager.getImage(Images.pix255_255_255).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(),
			   			w,
			   			1
			   		);				
		        	batch.setColor(new Color(0, 0, 0, 0.55f));
			   	ImageManager.getImage(Images.line_32_off1).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(),
			   			w,
			   			1
			   		);			
	        	batch.setColor(new Color(0, 0, 0, 0.8f));
			   	ImageManager.getImage(Images.line_32_off1).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(),
			   			w,
			   			1
			   		);			
		        

	        	batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
			   	ImageManager.getImage(Images.slider_gradient).draw(
			   			batch,
			   			x+iOffsetX,
			   			y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
			   			w/2,
			   			1
			   		);		
			   	ImageManager.getImage(Images.slider_gradient).draw(
			   			batch,
			   			x+w - w/2 +iOffsetX,
			   			y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(),
			   			w/2,
			   			1,
			   			true,
			   			false
			   		);			   	
        	
				// Resets the tint so the icon and the text are drawn without the alpha used for
				// the layers above.
				batch.setColor(Color.WHITE);
				ImageManager.getImage(Images.diplo_message).draw(
						batch, 					
						Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getPosX() + CFG.PADDING*2 + iOffsetX, 
						Menu_InGame_Message_DeclarationOfIndependence_ByVassal.this.getPosY() - getHeight()/2 - ImageManager.getImage(Images.diplo_message).getHeight()/2);
				
				CFG.fontMain.getData().setScale(0.8f);
				CFG.drawText(
						batch, 
						getText(),					
						x + (int)(w - getTextWidth()*0.8f)/2 + iOffsetX, 
						y + 2 - getHeight() + (int)(getHeight() - getTextHeight()*0.8f)/2,
						Color.WHITE
						);	
				CFG.fontMain.getData().setScale(1f);
			}
		};
		
		// Centres the dialog horizontally.
		menuX = CFG.GAME_WIDTH/2 - menuWidth/2;
		// Same height rule as in the first constructor, this time with the dialog placed below the
		// plain title image.
		if (list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING + menuY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2) {
			menuH = Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - menuY, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6);
		} else {
			menuH = list.get(list.size()-1).getPosY()+list.get(list.size()-1).getHeight() + CFG.PADDING;
		}
		initMenu(menuTitle, menuX, menuY, menuWidth, menuH, list, true, true);
		

		updateLanguage();
		
		// Starts the reveal clock; draw compares the time against this value on every frame.
		lTime = System.currentTimeMillis();
	}
	
	@Override
	protected final void actionElement(int iNumber) {
		if (iNumber == getMenuElementsSize()-1) {
			// accept!			
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onAccept(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);			
			
			CFG.menuManager.rebuildMenu_InGame_War(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), iOnCivID);	
			CFG.menuManager.rebuildInGame_Messages();	
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			
			// Goes back to the view saved in Menu_InGame_Messages only when diplomacy mode is
			// active and that saved view is a different one.
			if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()) { 
				// restore the previous view:
				CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
			}
			
			setVisible(false);	
		} else if (iNumber == getMenuElementsSize()-2) {
			
			// The decline branch does not rebuild the war menu; the rest of the cleanup matches
			// the accept branch.
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.getMessage(iMessageID).onDecline(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getCivilization_Diplomacy_GameData().messageBox.removeMessage(iMessageID);
						
			CFG.menuManager.rebuildInGame_Messages();	
			CFG.menuManager.setVisible_Menu_InGame_CurrentWars(true);
			
			if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DIPLOMACY_MODE && Menu_InGame_Messages.VIEW_BEFORE != CFG.viewsManager.getActiveViewID()) { 
				// restore the previous view:
				CFG.viewsManager.setActiveViewID(Menu_InGame_Messages.VIEW_BEFORE);
			}	
			
			setVisible(false);	
		} else {
			getMenuElement(iNumber).setCheckboxState(!getMenuElement(iNumber).getCheckboxState());
		}
	}
	
	@Override
	protected void updateLanguage() {
		
	}
	
	@Override
	protected void draw(SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {			
		if (lTime + ANIMATION_TIME  >= System.currentTimeMillis()) {
			// rect: 
			Rectangle rect = new Rectangle(getPosX()-2,  CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - lTime) / (float)ANIMATION_TIME)));
			
			// Set scissors:
			batch.flush();			
			// In this branch a scissor rectangle is pushed directly, instead of calling beginClip.
			ScissorStack.pushScissors(rect);			
		
			// opening animation:
			batch.setColor(
					Color.WHITE					
				);
			
			
			// draw top edge:
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch,
					(getPosX() -2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY,
					(getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()) + 4,
					getHeight() + CFG.PADDING,
					false,
					true);
			
			// draw top edge:
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch,
					(getPosX() +2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING,
					true,
					true);
			
			// draw gradient:
			batch.setColor(new Color(0f, 0, 0, 0.45f));
			ImageManager.getImage(Images.gradient).draw(
					batch,
					(getPosX() +2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY,
					(getWidth() - 4),
					getHeight()/4);
			// draw top line:
			ImageManager.getImage(Images.pix255_255_255).draw(
					batch,
					(getPosX() +2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY,
					(getWidth() - 4),
					1); 			
			
			batch.setColor(Color.WHITE);
		
			drawMenu(batch, iOffsetX,iOffsetY, bActive);
			batch.setColor(Color.WHITE);
	
			CFG.setRender_3(true);
						
			// End clipping:
			endClip(batch, iOffsetX, iOffsetY, bActive);
		} else {
			// animation finished:	
			batch.setColor(
					Color.WHITE					
				);
			
			// draw top edge:
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch,
					(getPosX() -2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY,
					(getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()) + 4,
					getHeight() + CFG.PADDING,
					false,
					true);
			
			// draw top edge:
			ImageManager.getImage(Images.new_game_top_edge).draw2(
					batch,
					(getPosX() +2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth()) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iOffsetY,
					ImageManager.getImage(Images.new_game_top_edge).getWidth(),
					getHeight() + CFG.PADDING,
					true,
					true);
			
			// A dark gradient with 45% alpha over the top quarter of the dialog, topped by a
			// one-pixel line.
			batch.setColor(new Color(0f, 0, 0, 0.45f));
			
			// draw gradient:
			ImageManager.getImage(Images.gradient).draw(
					batch,
					(getPosX() +2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iOffsetY,
					(getWidth() - 4),
					getHeight()/4);
			// draw top line:
			ImageManager.getImage(Images.pix255_255_255).draw(
					batch,
					(getPosX() +2) + iOffsetX,
					getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iOffsetY,
					(getWidth() - 4),
					1);
			
			batch.setColor(Color.WHITE);
			
			// Begin clipping:
			beginClip(batch, iOffsetX, iOffsetY, bActive);
			
			// draw
			drawMenu(batch, iOffsetX,iOffsetY, bActive);
			batch.setColor(Color.WHITE);
			
			// End clipping:
			endClip(batch, iOffsetX, iOffsetY, bActive);
		}
	}
	@Override
	protected void drawScrollPos(final SpriteBatch batch, int iOffsetX, int iOffsetY, boolean bActive) {
		// The scroll position is drawn only while the pointer is over the menu.
		if (bActive) super.drawScrollPos(batch, iOffsetX, iOffsetY, bActive);
	}
	@Override
	protected void setVisible(boolean bVisible) {		
		// When the dialog is hidden, every element is hidden as well, so none of them keeps its
		// visible state.
		super.setVisible(bVisible);
		
		if (!bVisible) {
			// hide elements:
			for (int i = 0;i<getMenuElementsSize();i++) {
				getMenuElement(i).setVisible(false);
			}
		}
	}
	
	/**
	 * Width of one column: half the usable width.
	 */
	protected final int getElementW() {
		return getW()/2;
	}
	/**
	 * Dialog width minus 4, which matches the 2-pixel frame on each side that draw adds around
	 * getWidth().
	 */
	protected final int getW() {
		return getWidth() - 4;
	}	
}
