/*
 * A dialog in which the current player picks, with a slider, how much to lower relations with a
 * target civilization and then applies it through DiplomacyManager. The targeted constructor adds
 * four elements in a fixed order: opinion button, slider, Cancel, Send. actionElement and the
 * constructor's last line count back from the end of that list, so size-1 is Send, size-2 is
 * Cancel and size-3 is the slider. The panel is two CIV_INFO_MENU_WIDTH columns wide, centred
 * horizontally, and its height is capped to fit the screen. draw plays a 200 ms reveal keyed on
 * the static timestamp Menu_InGame_OfferAlliance.lTime, which this class shares with that menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Element widths and positions are computed from the live menu width through getElementW, so they
 * follow whatever width initMenu finally sets.
 */
class Menu_InGame_SendInsult extends SliderMenu
{
	/**
	 * Builds a variant with only a flag frame button and no target, so iOnCivID_ stays -1; it
	 * passes false where the targeted constructor passes true as initMenu's seventh argument.
	 */
	protected Menu_InGame_SendInsult(){
		List< MenuElement > l_MenuElement = new ArrayList< MenuElement >();		
		// Two info-menu columns side by side; the send and cancel buttons later split this width
		// in half.
		int iW = CFG.CIV_INFO_MENU_WIDTH + CFG.CIV_INFO_MENU_WIDTH;
		int iY = CFG.PADDING;
		l_MenuElement.add( new Button_Flag_JustFrame( CFG.PADDING, iY, true ) );
		iY += l_MenuElement.get( l_MenuElement.size()-1 ).getHeight();
		int iX = CFG.GAME_WIDTH/2 - iW/2;
		// Title height is the top_left2 image height plus two paddings plus three fifths of a
		// button height, and it is passed to initMenu as the menu's y position.
		int iTitleH = ImageManager.getImage( Images.top_left2 ).getHeight() + CFG.PADDING *2 + CFG.BUTTON_HEIGHT *3/5;
		int iH_menu = l_MenuElement.get( l_MenuElement.size()-1 ).getPosY() + l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING;
		int maxH = iTitleH + iH_menu;
		// Caps the content to the screen: if title plus content is taller than GAME_HEIGHT minus
		// one button and two paddings, the content shrinks to the remaining space but never below
		// six text rows. Example: height 720, button 40, padding 8 give a limit of 664; with a
		// title of 50 and content of 700, the content becomes max(614, (TEXT_HEIGHT+16)*6).
		if( maxH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING *2 ){
			maxH = Math.max( CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iTitleH, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6 );
			iH_menu = maxH;
		}else{
			// Recomputes the same bottom-of-last-element value already held in iH_menu, so the
			// content keeps its natural height.
			maxH =  l_MenuElement.get( l_MenuElement.size()-1 ).getPosY() + l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING;
			iH_menu = maxH;
		}
		initMenu( new SliderMenuTitle( CFG.langManager.get( "SendAnInsult" ), CFG.BUTTON_HEIGHT *3/5, true, true ), iX, iTitleH, iW, iH_menu, l_MenuElement, false, true ); 
		updateLanguage();
	}
	
/**
 * Dialog aimed at civilization iOnCivID; the field must be set first because the Send button's
 * hover and clickability read it.
 */
protected Menu_InGame_SendInsult( int iOnCivID ){
	iOnCivID_ = iOnCivID;
	List< MenuElement > l_MenuElement = new ArrayList< MenuElement >();		
	int iW = CFG.CIV_INFO_MENU_WIDTH + CFG.CIV_INFO_MENU_WIDTH;
	int iY = 0;
	
	// The button reports the acting player's civ against the active civ info and widens itself to
	// both columns (twice getElementW).
	l_MenuElement.add( new Button_NS_Opinion( (CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID()), CFG.getActiveCivInfo(), Images.diplo_relations_dec, 0, 2, 2, 0, CFG.BUTTON_WIDTH*2 ) {
			protected int getWidth(){
				return Menu_InGame_SendInsult.this.getElementW() *2;
			}
			
		});
		iY += l_MenuElement.get( l_MenuElement.size()-1 ).getHeight();
		// Stacks the slider one padding below the opinion button. It starts at 43 within 15..50.
		l_MenuElement.add( new Slider_FlagAction_Date( CFG.langManager.get( "SuspendDiplomaticRelations" ), CFG.PADDING *2, l_MenuElement.get( l_MenuElement.size()-1 ).getPosY() + l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING, iW - CFG.PADDING*3 - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + CFG.PADDING *2 + CFG.PADDING*4, 15, 50, 43, 0.65f ) {
			protected int getSliderHeight(){
				return CFG.PADDING*2;
			}
			
			// Spans both columns less four paddings, matching the posX of two paddings on the
			// left.
			@Override
			protected int getWidth(){
				return Menu_InGame_SendInsult.this.getElementW() *2 - CFG.PADDING*4;
			}
			
		} );
		iY += l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING;
		iY += CFG.PADDING;
		// Left column button; its -1 id is not what selects it, since actionElement matches by
		// position in the list.
		l_MenuElement.add( new Button_FlagActionSliderStyle( CFG.langManager.get( "Cancel" ), -1, CFG.PADDING+2, iY, CFG.BUTTON_WIDTH, true ) {

			@Override
			protected int getWidth() {
				return Menu_InGame_SendInsult.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
			
		} );
		// Right column button that performs the action; whatever x is passed here, its getPosX
		// override keeps it at getElementW plus half a padding.
		l_MenuElement.add( new Button_FlagActionSliderStyle( CFG.langManager.get( "SendAnInsult" ), -1, 2, iY, CFG.BUTTON_WIDTH, true ) {

			@Override
			protected void buildElementHover(){
				// Hover tooltip with two rows: a header holding the target's flag and name, then
				// the diplomacy point cost with its icon; hoverRow is cleared before the next row is
				// filled.
				List< MenuElement_Hover_v2_Element2 > hover = new ArrayList< MenuElement_Hover_v2_Element2 >();
				List< MenuElement_Hover_v2_Element_Type > hoverRow = new ArrayList< MenuElement_Hover_v2_Element_Type >();
				hoverRow.add( new MenuElement_Hover_v2_Element_Type_Text( CFG.langManager.get( "SendAnInsult" ) + ":", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE ) );
				hoverRow.add( new MenuElement_Hover_v2_Element_Type_Flag( iOnCivID_, CFG.PADDING, CFG.PADDING ) );
				hoverRow.add( new MenuElement_Hover_v2_Element_Type_Text( CFG.game.getCiv( iOnCivID_ ).getCivName() ) );
				
				hover.add( new MenuElement_Hover_v2_Element2( hoverRow ) );
				hoverRow.clear();
					hoverRow.add( new MenuElement_Hover_v2_Element_Type_Text( CFG.langManager.get( "DiplomacyPoints" )+": ", CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE ) );
					hoverRow.add( new MenuElement_Hover_v2_Element_Type_Text( "-0.2", CFG.COLOR_TEXT_MODIFIER_NEGATIVE2 ) );
					hoverRow.add( new MenuElement_Hover_v2_Element_Type_Image( Images.top_diplomacy_points, CFG.PADDING, 0 ) );
					hover.add( new MenuElement_Hover_v2_Element2( hoverRow ) );
				hoverRow.clear();
				menuElementHover = new MenuElement_Hover_v2( hover );
			}
			
			@Override
		    protected void drawText( SpriteBatch batch, final int offsetX, final int offsetY, final boolean isActive ) {
				// Icon and text are centred as one group whose width is text width*0.8 + icon
				// width + PADDING. Example: button 200, text 100 (80 scaled), icon 20, padding 8
				// give a group of 108, so the icon starts at 100-54=46 and the text at 46+20+8=74.
				ImageManager.getImage( Images.diplo_relations_dec ).draw( batch, getPosX() + getWidth()/2 - (int)( (getTextWidth()*0.8f + ImageManager.getImage( Images.diplo_relations_dec ).getWidth() + CFG.PADDING)/2.0f) + offsetX, getPosY() + getHeight()/2 - ImageManager.getImage( Images.diplo_relations_dec ).getHeight()/2 + offsetY );
				
				// The shared font is scaled for this text only and reset to 1.0 right after,
				// otherwise every later draw would also be shrunk.
				CFG.fontMain.getData().setScale( 0.8f );
				CFG.drawText( batch,
						getText(),
						getPosX() + (	getTextPos() < 0	?	getWidth()/2 - (int)( (getTextWidth()*0.8f + ImageManager.getImage( Images.diplo_relations_dec ).getWidth() + CFG.PADDING)/2.0f) + ImageManager.getImage( Images.diplo_relations_dec ).getWidth() + CFG.PADDING:getTextPos() ) + offsetX,
					  getPosY() + getHeight()/2 - (int)(getTextHeight()*0.8f/2.0f) + offsetY, getColor(isActive) );
				CFG.fontMain.getData().setScale( 1.0f );
		        
		    }
			
			// Send is clickable only when the target is within diplomatic range of the player's
			// civ and that civ holds at least 2.0 diplomacy points.
			protected boolean getClickable(){
				return DiplomacyManager.getCivIsInRange( (CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID()), iOnCivID_ )
						&& CFG.game.getCiv( CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID() ).getDiplomacyPoints() >= 2.0f;
			}
			
			protected int getSFX(){
				return SoundsManager.getSend();
			}
			
			@Override
			protected int getPosX(){
				return Menu_InGame_SendInsult.this.getElementW() + CFG.PADDING/2;
			}
			
			@Override
			protected int getWidth(){
				return Menu_InGame_SendInsult.this.getElementW() - CFG.PADDING - CFG.PADDING/2;
			}
			
		});

		int iTitleH = ImageManager.getImage( Images.top_left2 ).getHeight() + CFG.PADDING *2 + CFG.BUTTON_HEIGHT *3/5;
		SliderMenuTitle title = new SliderMenuTitle( CFG.langManager.get( "SendAnInsult" ), CFG.BUTTON_HEIGHT *3/5, true, true ) {
			// Custom title: a dialog_title frame built from a stretched left piece and a mirrored
			// right piece, tinted overlays, shadow and edge lines, then the caption centred at 0.8
			// scale.
			@Override
			protected void draw( final SpriteBatch batch, final int offsetX, final int x, final int y, final int w, final boolean isActive ) {
				ImageManager.getImage( Images.dialog_title ).draw2( batch, x -2 +		offsetX, y	-		getHeight() - ImageManager.getImage( Images.dialog_title ).getHeight(), w +4		-		ImageManager.getImage( Images.dialog_title ).getWidth(), getHeight() );
				ImageManager.getImage( Images.dialog_title ).draw2( batch, x +w +2 -	ImageManager.getImage( Images.dialog_title ).getWidth() + offsetX, y - getHeight() - ImageManager.getImage( Images.dialog_title ).getHeight(), ImageManager.getImage( Images.dialog_title ).getWidth(), getHeight(), true, false );
				// Tints with the last entry of COLOR_DIPLOMACY_NEGATIVE at low alpha, followed by
				// a stronger pass of the same colour for the gradient.
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getR()
						,CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getG()
						,CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getB()
						,0.165f ) );
				ImageManager.getImage( Images.line_32_off1 ).draw		(batch, x +offsetX,			y +2	-	getHeight() - ImageManager.getImage( Images.line_32_off1 ).getHeight(), w, getHeight() -2, false, true);
				batch.setColor(new Color(CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getR()
						,CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getG()
						,CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE[ CFG.diplomacyColors_GameData.COLOR_DIPLOMACY_NEGATIVE.length-1 ].getB()
						,0.375f ) );
				ImageManager.getImage( Images.gradient ).draw			(batch, x +offsetX,			y			- getHeight()*2/3 -	ImageManager.getImage( Images.gradient ).getHeight(), w, getHeight()*2/3, false, true );
				batch.setColor(new Color(0,0,0,0.65f) );
	            ImageManager.getImage( Images.gradient ).draw( batch, x +offsetX, y - CFG.PADDING - ImageManager.getImage( Images.gradient ).getHeight(), w, CFG.PADDING, false, true );
				 batch.setColor( CFG.COLOR_NEW_GAME_EDGE_LINE );
				 ImageManager.getImage( Images.pix255_255_255 ).draw( batch, x + offsetX, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1 );
				 batch.setColor(new Color(0,0,0,0.55f) );
				 ImageManager.getImage( Images.line_32_off1 ).draw( batch, x + offsetX, y - 2 - ImageManager.getImage( Images.line_32_off1 ).getHeight(), w, 1 );
				 batch.setColor(new Color(0,0,0,0.80f) );
				 ImageManager.getImage( Images.line_32_off1 ).draw( batch, x + offsetX, y - 1 - ImageManager.getImage( Images.line_32_off1 ).getHeight(), w, 1 );
				
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r
						,CFG.COLOR_FLAG_FRAME.g
						,CFG.COLOR_FLAG_FRAME.b
						,0.45f ));		
				ImageManager.getImage( Images.slider_gradient ).draw	(		batch, x			+		offsetX, y - 1 - ImageManager.getImage( Images.slider_gradient ).getHeight(), w/2, 1 );
				ImageManager.getImage( Images.slider_gradient ).draw	(		batch, x			+		w - w/2  + offsetX, y - 1 - ImageManager.getImage( Images.slider_gradient ).getHeight(), w/2, 1, true, false );
				// Resets the tint so the white text and later elements are not coloured by the
				// frame passes.
				batch.setColor( Color.WHITE );

				CFG.fontMain.getData().setScale( 0.8f );
				// Centres the scaled caption: x = (w - textWidth*0.8)/2 + x, and y is centred the
				// same way inside the title band.
				CFG.drawText( batch,
						getText(),
					  (int)(w - getTextWidth()*0.8f)/2 + x + offsetX,
					  y + 2 - getHeight() + (int)(getHeight() - getTextHeight()*0.8f)/2, Color.WHITE );
				CFG.fontMain.getData().setScale( 1.0f );
			}
		};
		int iX = CFG.GAME_WIDTH/2 - iW/2;
		int iH_menu = l_MenuElement.get( l_MenuElement.size()-1 ).getPosY() + l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING;
		int maxH = iTitleH + iH_menu;
		if( maxH > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING *2 ){
			maxH = Math.max( CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING*2 - iTitleH, (CFG.TEXT_HEIGHT + CFG.PADDING*2)*6 );
			iH_menu = maxH;
		}else{
			maxH =  l_MenuElement.get( l_MenuElement.size()-1 ).getPosY() + l_MenuElement.get( l_MenuElement.size()-1 ).getHeight() + CFG.PADDING;
			iH_menu = maxH;
		}
		// The title object is passed here rather than built inline because its draw is overridden.
		initMenu( title, iX, iTitleH, iW, iH_menu, l_MenuElement, true, true ); 
		
		updateLanguage();
		// Stamping the shared timestamp makes draw run the reveal for the next 200 ms; opening
		// Menu_InGame_OfferAlliance resets the same clock.
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
		// Index size-3 is the slider only because exactly four elements were added, with Cancel
		// and Send last.
		getMenuElement( getMenuElementsSize()-3 ).setCurrent( getMenuElement( getMenuElementsSize()-3 ).getCurrent() ); // re-apply the slider's current value
		
	}
	
	/**
	 * Matches elements by position from the end of the list, so inserting an element before Cancel
	 * and Send would shift these ids.
	 */
	@Override
	protected final void actionElement( final int ID ){
		if( ID == getMenuElementsSize()-1 ){
		
			// The relation drop between the player's civ and the target equals the slider's
			// current value.
			DiplomacyManager.decreaseRelation( (CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID()), iOnCivID_, getMenuElement( getMenuElementsSize()-3 ).getCurrent() );
			
			CFG.toast.setInView( CFG.langManager.get( "Sent" )+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE );
			
			// The confirmation toast stays visible for 4500 ms.
			CFG.toast.setTimeInView( 4500 );
			// Refreshes the civ info and the top bar so the changed relation and points are shown
			// before the dialog closes.
			CFG.updateActiveCivInfo_InGame();
			CFG.menuManager.updateInGame_TOP_All( CFG.game.getPlayer( CFG.PLAYER_TURNID ).getCivID() );
			setVisible( false );
		}else
		if( ID == getMenuElementsSize()-2 ){setVisible( false );
		}
	}
	
	/**
	 * Does nothing; labels are read from langManager only while a constructor runs.
	 */
	@Override
	protected void updateLanguage(){
	    
	}
	
	/**
	 * Draws the frame, a dark top gradient and a one-pixel line, then the elements, either through
	 * the opening reveal or through the normal clip.
	 */
	@Override
	protected void draw( final SpriteBatch batch,final int offsetX, final int offsetY, final boolean isActive ){
		
		if( Menu_InGame_OfferAlliance.lTime+200 >= System.currentTimeMillis() ){
			// opening animation: reveal the menu through a growing scissor area during the first 200 ms
			Rectangle clipBounds = new Rectangle( getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)( (getHeight() + CFG.PADDING) * ( (System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200.0f ) ) );
			// Flushing first draws everything already batched without the new scissor, so earlier
			// content is not cut off.
			batch.flush();
			ScissorStack.pushScissors( clipBounds );
			batch.setColor( Color.WHITE );
			ImageManager.getImage( Images.new_game_top_edge ).draw2( batch, getPosX() -2 + offsetX,	getPosY() - ImageManager.getImage( Images.new_game_top_edge ).getHeight() + offsetY, getWidth() -  ImageManager.getImage( Images.new_game_top_edge ).getWidth() +4, getHeight() +CFG.PADDING, false, true );
			ImageManager.getImage( Images.new_game_top_edge ).draw2( batch, getPosX() +2 + getWidth() - ImageManager.getImage( Images.new_game_top_edge ).getWidth() + offsetX, getPosY() - ImageManager.getImage( Images.new_game_top_edge ).getHeight() + offsetY, ImageManager.getImage( Images.new_game_top_edge ).getWidth(), getHeight() +CFG.PADDING, true, true );
            batch.setColor( new Color( 0, 0, 0, 0.45f ) );
            ImageManager.getImage( Images.gradient ).draw( batch, getPosX() +2 + offsetX, getPosY() - ImageManager.getImage( Images.gradient ).getHeight() + offsetY, getWidth() -4, getHeight()/4 );
            ImageManager.getImage( Images.pix255_255_255 ).draw( batch, getPosX() +2 + offsetX, getPosY() - ImageManager.getImage( Images.pix255_255_255 ).getHeight() + offsetY, getWidth() -4, 1 );
           
            batch.setColor( Color.WHITE );
			drawMenu( batch, offsetX, offsetY, isActive );
			batch.setColor( Color.WHITE );
			CFG.setRender_3( true );
			endClip( batch, offsetX, offsetY, isActive );
        } else{
			batch.setColor( Color.WHITE );
			// After the animation window the same frame is drawn and the elements go through the
			// regular beginClip and endClip pair.
			ImageManager.getImage( Images.new_game_top_edge ).draw2( batch, getPosX() -2 + offsetX,	getPosY() - ImageManager.getImage( Images.new_game_top_edge ).getHeight() + offsetY, getWidth() -  ImageManager.getImage( Images.new_game_top_edge ).getWidth() +4, getHeight() +CFG.PADDING, false, true );
			ImageManager.getImage( Images.new_game_top_edge ).draw2( batch, getPosX() +2 + getWidth() - ImageManager.getImage( Images.new_game_top_edge ).getWidth() + offsetX, getPosY() - ImageManager.getImage( Images.new_game_top_edge ).getHeight() + offsetY, ImageManager.getImage( Images.new_game_top_edge ).getWidth(), getHeight() +CFG.PADDING, true, true );
            batch.setColor( new Color( 0, 0, 0, 0.45f ) );
            ImageManager.getImage( Images.gradient ).draw( batch, getPosX() +2 + offsetX, getPosY() - ImageManager.getImage( Images.gradient ).getHeight() + offsetY, getWidth() -4, getHeight()/4 );
            ImageManager.getImage( Images.pix255_255_255 ).draw( batch, getPosX() +2 + offsetX, getPosY() - ImageManager.getImage( Images.pix255_255_255 ).getHeight() + offsetY, getWidth() -4, 1 );
            batch.setColor( Color.WHITE );
    		beginClip( batch, offsetX, offsetY, isActive );
    		drawMenu( batch, offsetX, offsetY, isActive );
    		batch.setColor( Color.WHITE );
    		endClip( batch, offsetX, offsetY, isActive );
        }
	}
	
	/**
	 * The scroll position indicator is drawn only while the menu is active.
	 */
	@Override
	protected void drawScrollPos( final SpriteBatch batch, final int offsetX, final int offsetY, final boolean isActive ){
		if( isActive )
			super.drawScrollPos( batch, offsetX, offsetY, isActive );
	}
	
	/**
	 * Width of one of the two columns. Example: a menu 400 wide gives getW 396 and a column of
	 * 198.
	 */
	protected final int getElementW(){
		return getW()/2;
	}
	/**
	 * Four pixels less than the menu, matching the frame that the draw calls extend by 2 past each
	 * side.
	 */
	protected final int getW(){
		return getWidth()-4;
	}
	
/**
 * Target civilization id; it stays -1 when the no-argument constructor is used.
 */
private int iOnCivID_ = -1;

/**
 * Hiding also hides every element one by one, so none of them stays visible after the menu closes.
 */
@Override
protected void setVisible( final boolean b ) {
	super.setVisible( b );
	
		if( !b ){
			for( int i=0; i < getMenuElementsSize(); i++ )
				getMenuElement( i ).setVisible( false );
		}
}

}
