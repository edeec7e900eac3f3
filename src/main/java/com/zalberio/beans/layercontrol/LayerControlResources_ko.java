/*
 * Supplies the Korean text for the layer-control dialogs as a ListResourceBundle, where each row
 * of one static table pairs a lookup key with the string shown for it. ResourceBundle.getBundle
 * chooses this class when a Korean locale is requested under the base name that this class name
 * carries without its _ko suffix. The bundle then answers getString and getObject calls from the
 * rows that getContents hands over. Keys absent from this table are looked up in the bundle's
 * parent chain instead.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for the LayerControl GUI.
 */
public class LayerControlResources_ko extends ListResourceBundle
{
    /**
     * Table read by ListResourceBundle, in which every inner array holds exactly two elements: a
     * String key first and the displayed value second. The keys are what calling code asks for, so
     * they must stay spelled the same as in the other language tables, and only the second element
     * is translated. Several values embed escape sequences that the dialogs render as layout. For
     * example, msg_state_chg uses \n\n to split its yes/no prompt into separate paragraphs, and
     * expression_syntax_title starts with a tab. Technical terms such as MapJ, CoordSys and
     * Override are left untranslated inside the Korean text.
     */
    static final Object[][] contents = 
    {
				{
				  "except_override_vmj",
          "현재의 Visual MapJ에서 직접적으로 override 할 수 없습니다."
				},
				{
				  "except_invalid_mapj",
          "잘못된 MapJ Reference 입니다.\n전달된 MapJ는 Visual MapJ를 오버라이드 할 수 없습니다."
				},			   
        {
           "text_default_title",
           "계층제어"
        },			   
        {
           "text_layer",
           "계층"
        },
        {
           "text_theme",
           "주제"
        },
        {
           "text_apply",
           "적용"
        },
        {
           "text_label",
           "라벨"
        },
        {
           "text_display",
           "디스플레이"
        },
        {
           "text_theme",
           "테마"
        },
        {
           "text_add",
           "추가..."
        },
        {
           "text_remove",
           "제거"
        },
        {
           "text_up",
           "위로"
        },
        {
           "text_down",
           "아래로"
        },
        {
           "text_layers",
           "레이어"
        },
        {
           "text_reorder",
           "주문"
        },
        {
           "text_label_options",
           "라벨 옵션"
        },
        {
           "text_display_options",
           "디스플레이 옵션"
        },
        {
           "msg_addlyr_fail",
           "레이어 추가 실패!\n정보를 더 참조하세요."
        },
				{
				   "msg_insertlyr_fail",
           "레이어에  NULL값이 들어가 있습니다.."
				},
        {
           "msg_state_chg",
            "계층제어가 외부에서 수정된것을 발견하였습니다.\n\n계층제어의 레이어 정보를 새로 고치려면 예를 누르시고,\n무시하려면, 아니오를 눌러주세요\n\n주의 아니오를 선택하면 계층 제어 내용이 지도와 동일하지 않게 됩니다.\n"
        },
        {
           "msg_title",
           "계층제어 메세지"
        },
				{
				   "msg_state_chg_title",
           "지도위치 변경 검색"
				},
				{
				   "title_raster_coordsys_different",
           "지도의 CoordSys를 업데이트 하시겠습니까?"
				},
				{
				   "msg_raster_coordsys_different_1",
           "레스터 레이어의 CoordSys가 지도의 CoordSys와 매칭되지 않습니다."
				},
				{
				   "msg_raster_coordsys_different_2",
           "레스터 레이어를 적당히 표시하기 위한, 지도의 CoordSys는 :"
				},
				{
				   "msg_raster_coordsys_different_3",
           "다음 레스터 레이어의 CoordSys를 변경해야 합니다:"
				},
				{
				   "msg_raster_coordsys_different_4",
           "지도의 CoordSys를 변경하시겠습니까??"
				},
				{
				   "title_cant_change_coordsys",
           "지도에 다시 투영법을 적용할 수 없습니다!"
				},
				{
				   "msg_cant_change_coordsys_1",
           "래스터 레이어 지도의 CoordSys를 변경할 수 없습니다."
				},
				{
				   "msg_cant_change_coordsys_2",
           "지도의 CoordSys는 다음과 같이 되었습니다."
				},

				{
				   "lblopts_title",
           "라벨 옵션"
				},
				{
				   "lblopts_Text",
           "텍스트"
				},
				{
				   "lblopts_label_with",
           "라벨 길이:"
				},
				{
				   "lblopts_dup_text",
           "중복 텍스트 허용"
				},
				{
				   "lblopts_overlap_text",
           "겹친 텍스트 허용"
				},
				{
				   "lblopts_priority_text",
           "Override 라벨 순서"
				},
				{
				   "lblopts_Priority",
           "순서:"
				},
				{
				   "lblopts_visibility",
           "보이는 상태"
				},
				{
				   "lblopts_styles",
           "형식:"
				},
				{
				   "lblopts_fontbutton_caption",
           "Aa"
				},
			  {  "lblopts_expression",
           "표현식..."
				},
				{
				   "lblopts_off",
           "Off"
				},
				{
				   "lblopts_on",
           "On"
				},
				{
				   "lblopts_compute",
           "측정"
				},
				{
				   "lblopts_intragrouppriority",
           "Intragroup 순서:"
				},
				{
				   "lblopts_multiline",
           "Multiline 텍스트 모드"
				},
				{
				   "font_title",
           "폰트"
				},
				{
				   "expression_title",
           "표현식"
				},
				{
				   "expression_directions",
           "표현 형식"
				},
				{
				   "expression_verify",
           "검증"
				},
				{
				   "expression_syntax_title",
           "\t문법 검증"
				},
				{
				   "expression_syntax_error",
           "문법 오류."
				},
				{
				   "expression_syntax_valid",
           "문법에 맞습니다."
				},
				{
				   "expression_invalid_column",
           "유효한 컬럼 이름이 아닙니다."
				},
				{
				   "displayopts_title",
           "옵션 표시"
				},
				{
				   "displayopts_zoomlayer",
           "레이어 확대"
				},
				{
				   "displayopts_style_override",
           "Override 형식"
				},
				{
				   "displayopts_button_select_style",
           "선택 형식..."
				},
				{
				   "common_ok",
           "확인"
				},
				{
				   "common_cancel",
           "취소"
				},
				{
				   "validate_less_than_zero",
           "음수의 값이 올 수 없습니다."
				},
        {
           "theme_by",
           "by"
        },
        {
           "theme_generic",
           "테마"
        },
        {
           "label_theme_generic",
           "라벨 테마"
        },
        {
           "theme_override",
           "겹침"
        },
        {
           "theme_values",
           "값"
        },
        {
           "theme_ranges",
           "범위"
        },
        {
           "theme_selection",
           "선택"
        },
        {
           "thmopts_title",
           "테마 옵션"
        },
    };
    
    /**
     * ListResourceBundle calls this when it builds its key-to-value lookup, so the rows returned
     * here decide which strings this locale can supply and which fall through to the parent
     * bundle.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the static array itself rather than a copy, so every instance of this class
        // shares one table object.
        return contents;
    }
}
