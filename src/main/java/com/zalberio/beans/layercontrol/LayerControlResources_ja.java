/*
 * Holds the Japanese layer control strings, picked by getBundle for Japanese locales through the
 * _ja suffix and served by the inherited ListResourceBundle lookup. The key set matches that of
 * the French and Italian bundles.
 */
package com.zalberio.beans.layercontrol;

import java.util.ListResourceBundle;

/**
 * Public and created by name through reflection; the _ja suffix is what ties it to the Japanese
 * locale.
 */
public class LayerControlResources_ja extends ListResourceBundle {

    /**
     * Most values here are Japanese text, so the file must be compiled with the encoding it is
     * saved in, or those strings come out garbled. The quote mark ending
     * msg_raster_coordsys_different_2 pairs with the one opening _3, so the two quotes only
     * enclose something when those pieces are shown in that order with text between them.
     * expression_invalid_column starts mid-sentence and needs the column name before it. As in the
     * Italian table, the last row has no trailing comma.
     */
    static final Object contents[][] = {
         {"except_override_vmj", "現在の Visual MapJ に直接上書きできません。"},
         {"except_invalid_mapj", "無効な MapJ ﾘﾌｧﾚﾝｽ \n 渡された MapJ は VisualMapJ に上書きできません。"},
         {"text_default_title", "ﾚｲﾔ管理"},
         {"text_layer", "レイヤ"},
         {"text_theme", " / 主題図"},
         {"text_apply", "適用"},
         {"text_label", "ﾗﾍﾞﾙ"},
         {"text_display", "表示"},
         {"text_theme", "主題図"},
         {"text_add", "追加..."},
         {"text_remove", "削除"},
         {"text_up", "上"},
         {"text_down", "下"},
         {"text_layers", "ﾚｲﾔ"},
         {"text_reorder", "並べ替え"},
         {"text_label_options", "ﾗﾍﾞﾙｵﾌﾟｼｮﾝ"},
         {"text_display_options", "表示ｵﾌﾟｼｮﾝ"},
         {"msg_addlyr_fail", "ﾚｲﾔの追加に失敗しました。\n詳細はｺﾝｿｰﾙﾒｯｾｰｼﾞを参照してください。"},
         {"msg_insertlyr_fail", "挿入するﾚｲﾔは NULL です。"},
         {"msg_state_chg", "ﾏｯﾌﾟﾚｲﾔ管理はﾏｯﾌﾟの外側での変更を検出しました。\n\nﾚｲﾔ管理にﾚｲﾔ情報を再度読み込む場合は [はい] をｸﾘｯｸしてください。 \n破棄する場合は [いいえ] をｸﾘｯｸしてください。\n\n注意: [いいえ] をｸﾘｯｸするとﾚｲﾔ管理とﾏｯﾌﾟが一致しなくなります。\n"},
         {"msg_title", "ﾚｲﾔ管理ﾒｯｾｰｼﾞ"},
         {"msg_state_chg_title", "ﾏｯﾌﾟの変更を検出"},
         {"title_raster_coordsys_different", "ﾏｯﾌﾟの座標系を更新しますか?"},
         {"msg_raster_coordsys_different_1", "ﾗｽﾀﾚｲﾔの座標系がﾏｯﾌﾟの座標系と一致しません。"},
         {"msg_raster_coordsys_different_2", "ﾗｽﾀﾚｲﾔを正しく表示するにはﾏｯﾌﾟの座標系'"},
         {"msg_raster_coordsys_different_3", "'をﾗｽﾀﾚｲﾔの座標系と同じにしなければなりません。:"},
         {"msg_raster_coordsys_different_4", "ﾏｯﾌﾟの座標系を変更しますか ?"},
         {"title_cant_change_coordsys", "ﾏｯﾌﾟの座標系を変更できません。"},
         {"msg_cant_change_coordsys_1", "ﾏｯﾌﾟの座標系をﾗｽﾀﾚｲﾔの座標系に変更できません。"},
         {"msg_cant_change_coordsys_2", "ﾏｯﾌﾟの座標系は変更されていません。"},
         {"lblopts_title", "ﾗﾍﾞﾙｵﾌﾟｼｮﾝ"},
         {"lblopts_Text", "テキスト"},
         {"lblopts_label_with", "ﾌｨｰﾙﾄﾞ:"},
         {"lblopts_dup_text", "同一名称のﾗﾍﾞﾙを表示"},
         {"lblopts_overlap_text", "ﾗﾍﾞﾙを上書き表示"},
         {"lblopts_priority_text", "ラベル優先順位の上書き"},
         {"lblopts_Priority", "優先順位:"},
         {"lblopts_visibility", "可視"},
         {"lblopts_styles", "ｽﾀｲﾙ:"},
         {"lblopts_fontbutton_caption", "Aa"},
         {"lblopts_expression", "式..."},
         {"lblopts_off", "オフ"},
         {"lblopts_on", "オン"},
         {"lblopts_compute", "計算"},
         {"lblopts_intragrouppriority", "グループ内の優先順位:"},
         {"lblopts_multiline", "複数行テキストモード"},
         {"font_title", "ﾌｫﾝﾄ"},
         {"expression_title", "式"},
         {"expression_directions", "式を入力してください"},
         {"expression_verify", "検証"},
         {"expression_syntax_title", "構文の検証"},
         {"expression_syntax_error", "構文エラー。"},
         {"expression_syntax_valid", "適切な構文です。"},
         {"expression_invalid_column", "は有効な列名ではありません。"},
         {"displayopts_title", "表示ｵﾌﾟｼｮﾝ"},
         {"displayopts_zoomlayer", "ｽﾞｰﾑﾚｲﾔ"},
         {"displayopts_style_override", "スタイルの上書き"},
         {"displayopts_button_select_style", "スタイルの選択..."},
         {"common_ok", "OK"},
         {"common_cancel", "ｷｬﾝｾﾙ"},
         {"validate_less_than_zero", "値はｾﾞﾛより小さくできません。"},
         {"theme_by", "種類"},
         {"theme_generic", "主題図"},
         {"label_theme_generic", "主題図のラベル付け"},
         {"theme_override", "上書き"},
         {"theme_values", "値"},
         {"theme_ranges", "レンジ"},
         {"theme_selection", "選択"},
         {"thmopts_title", "主題図オプション"}
    };

    /**
     * Lets the inherited ListResourceBundle code load these rows once, when the bundle is first
     * queried.
     */
    public Object[][] getContents() {
        // The same static array is returned on every call, with no copy.
        return contents;
    }
}
