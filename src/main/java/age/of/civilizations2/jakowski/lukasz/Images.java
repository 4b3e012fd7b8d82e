/*
 * A flat registry of shared integer handles, one static field per named interface element, with no
 * behaviour of its own. Any class in the package reads or writes these fields directly, so they
 * act as global state whose meaning is set by whatever code assigns them.
 */
package age.of.civilizations2.jakowski.lukasz;

/**
 * The class is package-private and declares no methods and no explicit constructor, so it is used
 * only through its static members; an instance would carry no state of its own.
 */
class Images {
	/**
	 * Each field is a protected static int with no initializer, so under Java rules it starts at 0
	 * and stays 0 until something assigns it. Because 0 is also a valid int, a reader cannot tell
	 * an unassigned handle from one set to 0 on purpose. Renaming or removing a name here breaks
	 * every reference to it at compile time, but reordering the names changes nothing.
	 */
	protected static int act_migrate, act_more, act_move, act_moveto, act_plunder,
			act_recruit, ar_down, ar_up, armoury_ico, army_16_seabg, army_bg,
			army_capital, army_capital_frame, army_sea, arrow, arrow_active,
			b_armoury, b_farm, b_fort, b_library, b_port, b_supply, b_tower,
			b_workshop, bg_game_action, bg_game_menu, bg_game_menu_r, bg_stats,
			bot_end_left, bot_icons_bg, bot_left, bot_left_red, bot_prov_name,
			bot_prov_name_left, btn_add, btn_clear, btn_clear_checkbox_false,
			btn_clear_checkbox_true, btn_close, btn_localization, btn_menu_1_h,
			btn_menu_h, btn_remove, btn_show, btn_up, btn_v, btn_v_active, btn_x,
			btn_x_active, btnh_clear, btnh_close, btnh_menu_1_h, btnh_menu_h,
			circle_55, city, city2, city3, city4, city5, civ_flag_bg, civ_name_bg,
			defensive_position, development, development_down, dialog_desc,
			dialog_line, dialog_title, dice, difficulty_box, difficulty_heaven,
			difficulty_hell, diplo_AZ, diplo_access_gives, diplo_access_has,
			diplo_alliance, diplo_army, diplo_defensive_pact, diplo_festival,
			diplo_gift, diplo_goldenage, diplo_goldenage_m, diplo_goldenage_s,
			diplo_guarantee_gives, diplo_guarantee_has, diplo_heart, diplo_loan,
			diplo_loan2, diplo_lord, diplo_message, diplo_non_aggression,
			diplo_plunder, diplo_popstability, diplo_relations, diplo_relations_dec,
			diplo_relations_inc, diplo_revolution, diplo_rivals, diplo_trade,
			diplo_truce, diplo_union, diplo_vassal, diplo_war,
			diplo_war_preparations, diplo_weariness, disease, economy, editor_city,
			editor_civ, editor_game, editor_leaders, editor_line, editor_map,
			editor_top, editor_top_line, flag_circle, flag_circle_shader, flag_rect,
			fort_ico, gameLogo, gameMenu, gameMenu1, gameMenu2, gradient, happiness,
			happiness1, happiness2, hre_crown, hre_crown_scaled, hre_crown_x,
			hre_flag, hre_icon, icon_check_false, icon_check_true, icon_move_ally,
			icon_move_attack, icon_move_sea, icon_save, line_11, line_22, line_26,
			line_32, line_32_off1, line_32_vertical, line_33, line_44, line_62,
			loading_rect_edge, logo_android, logo_app, logo_fb, logo_steam,
			logo_twit, logo_yt, main_menu_edge, main_menu_edge2, map_border,
			messages, messages_g, messages_r, mount, new_game_box,
			new_game_box_hover, new_game_box_line, new_game_box_line_hover,
			new_game_top, new_game_top_edge, new_game_top_edge_line,
			new_game_top_edge_line_horizontal, new_game_top_edge_title, patt, patt2,
			patt3, patt_square, pickeIcon, pickerEdge, pickerHUE, pickerSV,
			pickerSVPos, pix255_255_255, population, population_growth, port_ico,
			provinces, randomCivilizationFlag, rank, research, scroll_posiotion,
			scroll_posiotion_active, skull, slide_bg, slider_gradient,
			slider_rect_edge, stats, technology, time, title_edge, top_circle,
			top_civ_color, top_civ_color_shader, top_diplomacy_points,
			top_flag_frame, top_flag_frame_h, top_gold, top_gold2, top_left,
			top_left2, top_left2_sha, top_left3, top_left_extra,
			top_movement_points, top_view_right, top_view_right_h,
			top_view_right_last, tower_ico, towerfort_ico, transfer_control,
			victoryPoints, wasteland, wikipedia;

}
