/*
 * Holds the Korean text for the client's interface as a ListResourceBundle. A single static table
 * maps each dotted key to its translated String, and getContents is the only method, through which
 * the superclass reads that table. ResourceBundle.getBundle selects this class by its _ko suffix
 * for any Korean locale, whatever country is requested. The keys follow the same dotted scheme as
 * the Japanese and Swedish bundles beside it, so one lookup key gives the matching text in each
 * language. A key that is missing here or spelled differently falls back to the parent bundle, or
 * getString throws MissingResourceException. The last row ends with a comma, which Java array
 * initializers accept.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * An implementation of ResourseBundle that maps locale names
 * for MJMStrings to their associated string values.<p>
 *
 * These strings are stored in a separate resource file to
 * enable the use translated strings.
 * <p>
 *
 */

public class MJMStrings_ko extends ListResourceBundle { 
    
    
    
    /**
     * Contents of the locale-dependent strings for this ResourceBundle. This
     * is a list of keys and values, listed in pairs. To translate the strings
     * into a different locale, define a new class which subclasses this one
     * and reimplements getContents().
     */
    
    
    static final Object contents[][] = {
        {"general.colon",          ":"},

        // Button strings
        {"general.button.cancel",  "취소"},
        {"general.button.ok",      "확인"},
        {"general.button.save",    "저장"},
        
        // Strings for the main EMClient application
        {"client.title",            "엔터프라이즈 관리자 클라이언트"},
        {"client.prompt.servlet_url", "엔터프라이즈 관리자 servlet URL을 입력해 주십시오:"},
        {"client.msg.connected",    "엔터프라이즈 관리자 servlet과 성공적으로 연결되었습니다: "},
        {"client.msg.cant_connect", "엔터프라이즈 관리자 servlet과의 연결에 실패하였습니다:"},
        {"client.msg.no_panels",    "사용자 인터페이스에 추가할 패널이 없습니다."},
        {"client.msg.exiting",      "나가기..."},

        // Grouping manager (Map Definition Panel Group) strings
        {"panel.mapdefs.title", "지도정의"},
        {"panel.mapdefs.chooser.maps_files", "지도정의 및 Geoset 파일"},
        {"panel.mapdefs.chooser.mdf_files", "지도정의 파일"},
        {"panel.mapdefs.chooser.gst_files", "Geoset 파일"},
        {"panel.mapdefs.chooser.named_res_tab", "지정"},
        {"panel.mapdefs.new.description", "새로 만들기"},
        {"panel.mapdefs.load_title", "지도정의 파일 또는 Geoset 파일 열기"},
        {"panel.mapdefs.load.description", "열기..."},
        {"panel.mapdefs.save_title", "Save 지도정의 또는 Geoset 파일 열기"},
        {"panel.mapdefs.save.description", "저장..."},
        {"panel.mapdefs.saveas.description", "다른 이름으로 저장..."},
        {"panel.mapdefs.save_named_layer.description", "지정된 계층 저장..."},
        {"panel.mapdefs.print.description", "인쇄..."},
        {"panel.mapdefs.map_options.description", "지도 옵션..."},
        {"panel.mapdefs.statusbar.label.zoom", "배율:"},
        {"panel.mapdefs.statusbar.label.center", "중심:"},
        {"panel.mapdefs.preferences.title", "선택"},
        {"panel.mapdefs.preferences.description", "선택..."},
        {"panel.mapdefs.preferences.directory.title", "기본 지도 디렉토리 선택"},
        {"panel.mapdefs.preferences.label.default_maps_directory", "기본 지도 디렉토리:"},
        {"panel.mapdefs.preferences.label.mime_type", "원격 생성 작업을 위한 MIME 타입:"},
        {"panel.mapdefs.preferences.label.render_locally", "로컬 지도 생성 작업"},
        {"panel.mapdefs.preferences.label.render_remotely", "원격 지도 생성 작업"},

        // MapChooser strings
        {"mapchooser.tab.recent.title", "기존 파일"},
        {"mapchooser.tab.recent.label.recent_maps", "기존 지도:"},
        {"mapchooser.tab.recent.label.name", "이름"},
        {"mapchooser.tab.recent.label.container", "컨테이너"},
        {"mapchooser.tab.recent.label.type", "타입"},
        {"mapchooser.tab.recent.type.file", "파일"},

        {"mapchooser.tab.recent.title.no_map_selected", "선택된 지도 없음"},
        {"mapchooser.tab.recent.msg.no_map_selected", "최근 지도를 선택해 주십시오."},

        {"mapchooser.tab.recent.title.no_maps", "지도 없음"},
        {"mapchooser.tab.recent.msg.no_maps", "최근 지도가 없습니다."},

        {"mapchooser.tab.recent.button.remove", "제거"},

        // Map Options dialog strings
        {"dialog.map_options.title", "지도 옵션"},
        {"dialog.map_options.label.units", "거리 단위:"},
        {"dialog.map_options.label.coordsys", "좌표계 표시:"},

        // Save Named Layer dialog strings
        {"dialog.save_named_layer.title", "지정된 계층 저장"},
        {"dialog.save_named_layer.label.choose_layer", "저장할 계층 선택:"},
        {"dialog.save_named_layer.button.next", "다음 >"},

        {"wizard.addlayer.other_settings", "다른 계층 설정을 지정"},
        {"wizard.addlayer.title", "Add 원격 계층 마법사를 추가"},

        // App Builder IG strings
        {"panel.appbuilder.title", "웹 어플리케이션"},
        {"panel.appbuilder.button.newapp", "새 웹 애플리케이션 만들기..."},
        {"panel.appbuilder.button.delete", "지우기"},
        {"panel.appbuilder.button.launch", "시작"},
        {"panel.appbuilder.label.confirm_deletion", "웹 어플리케이션의 삭제를 원하십니까?"},
        {"panel.appbuilder.label.deleted_war", "WAR 파일이 지워졌습니다."},
        {"panel.appbuilder.label.deleted_context", "어플리케이션 context는 지워졌습니다."},
        {"panel.appbuilder.label.deleted_war_and_context", "WAR 파일과 어플리케이션 context은 지워졌습니다."},

        // App Builder Wizard strings
        {"wizard.appbuilder.title", "웹 어플리케이션 마법사"},
        {"wizard.appbuilder.label.deployment_directory", "디렉토리 지정:"},
        {"wizard.appbuilder.label.existing_web_applications", "기존의 웹 어플리케이션"},
        {"wizard.appbuilder.step1.title", "일반적인 어플리케이션 정보"},
        {"wizard.appbuilder.error.title", "에러"},
        {"wizard.appbuilder.error.could_not_create_war",
         "서버 에러: WAR 파일을 만들 수가 없습니다."},
        {"wizard.appbuilder.step1.label.setting_required", "설정이 필요합니다"},
        {"wizard.appbuilder.step1.label.no_title", "어플리케이션 제목을 지정해 주십시오.."},
        {"wizard.appbuilder.step1.label.fields_optional", "이 색상에서 텍스트 필드는 선택입니다."},
        {"wizard.appbuilder.step1.label.title", "제목:"},
        {"wizard.appbuilder.step1.label.description", "설명:"},
        {"wizard.appbuilder.step2.label.no_widgets", "도구 없음"},
        {"wizard.appbuilder.step2.label.need_widget", "어플리케이션에서 최소한 하나의 도구를 선택하셔야 합니다."},
        {"wizard.appbuilder.step2.title", "어플리케이션 레이아웃"},
        {"wizard.appbuilder.step2.panel.templates", "어플리케이션 서식"},
        {"wizard.appbuilder.step2.label.template", "서식:"},
        {"wizard.appbuilder.step2.template.custom", "사용자"},
        {"wizard.appbuilder.step2.button.save_template", "서식을 다른 이름으로 저장..."},
        {"wizard.appbuilder.step2.label.widgets", "도구:"},
        {"wizard.appbuilder.step2.button.add", "도구 추가"},
        {"wizard.appbuilder.step2.button.edit", "도구 편집..."},
        {"wizard.appbuilder.step2.button.remove", "도구 제거"},
        {"wizard.appbuilder.step2.button.split", "셀 분할..."},
        {"wizard.appbuilder.step2.button.undo_split", "분할 실행 취소"},
        {"wizard.appbuilder.step2.panel.layout", "레이아웃"},
        {"wizard.appbuilder.step2.panel.jsp", "JSP"},
        {"wizard.appbuilder.step2.template_name.default", "서식"},
        {"wizard.appbuilder.step2.template_name.title", "서식 이름 지정"},
        {"wizard.appbuilder.step2.template_name.msg", "서식: "},
        {"wizard.appbuilder.step2.template_exists.title", "기존 서식"},
        {"wizard.appbuilder.step2.template_exists.msg_1", "서식 이름이 이미 존재합니다."},
        {"wizard.appbuilder.step2.template_exists.msg_2", "덮어 씌우시겠습니까?"},
        {"wizard.appbuilder.step2.reserved_name.title", "이름이 존재합니다"},
        {"wizard.appbuilder.step2.reserved_name.msg_1", "지정된 서식 이름은 이미 존재합니다."},
        {"wizard.appbuilder.step2.reserved_name.msg_2", "다른 이름의 서식을 선택하십시오."},

        {"wizard.appbuilder.step3.title", "어플리케이션 배치"},
        {"wizard.appbuilder.step3.label.name_of_war", "생성할 웹 문서 파일 이름:"},
        {"wizard.appbuilder.step3.label.name_of_jsp", "생성할 Main JavaServer Page:"},
        {"wizard.appbuilder.step3.label.name_of_map", "기본 지도 파일:"},
        {"wizard.appbuilder.step3.label.deployment_location", "배치 위치:"},
        {"wizard.appbuilder.step3.label.url_of_final_app", "완성한 어플리케이션의 URL:"},
        {"wizard.appbuilder.step3.session_timeout", "세션 타임아웃 (분):"},
        {"wizard.appbuilder.step3.label.mapxtreme_alias", "Servlet 포워딩에 대한 경로:"},
        {"wizard.appbuilder.step3.checkbox.use_forwarding", "지도 이미지 생성에 대해서 Servlet 포워딩 사용"},
        {"wizard.appbuilder.step3.button.deploy_standard",
                "엔터프라이즈 관리자로 동일한 서버에 배치"},
        {"wizard.appbuilder.step3.button.deploy_custom", "기본 배치 위치 선택:"},
        {"wizard.appbuilder.step3.title.choose_directory", "기본 디렉토리 선택"},
        {"wizard.appbuilder.step3.title.choose_map", "지도 선택"},
        {"wizard.appbuilder.step3.label.url_is_undefined", "기본 위치를 배치하는데 URL이 정의 되지 않았습니다."},
        {"wizard.appbuilder.step3.msg.no_war", "WAR 파일이름을 지정해 주십시오."},
        {"wizard.appbuilder.step3.msg.no_jsp", "Main jsp에 대한 파일 이름을 지정해 주십시오."},
        {"wizard.appbuilder.step3.msg.no_map", "지도정의 파일이나 geoset파일을 선택하여 주십시오."},
        {"wizard.appbuilder.step3.msg.bad_timeout", "0보다 큰 값의 세션 타임아웃을 지정해 주십시오."},
        {"wizard.appbuilder.step3.msg.bad_alias", "잘못된 servlet 경로; 사용가능한 경로를 지정하거나 Servlet 포워딩 사용에 체크를 지우십시오."},
        {"wizard.appbuilder.step3.msg.war_has_been_created", "서버에 웹문서가 만들어졌습니다:"},
        {"wizard.appbuilder.step3.msg.restart_server", "파일 배치는 서버를 재실행 하는 것과 같은 추가적인 작업을 필요로합니다."},
        {"wizard.appbuilder.step3.msg.once_application_is_deployed", "어플리케이션 설치후에, 다음의 URL에서 사용가능합니다:"},
        {"wizard.appbuilder.step3.title.war_exists", "WAR 파일이 존재합니다"},
        {"wizard.appbuilder.step3.msg.war_already_exists", "선택한 이름의 WAR 파일이 이미 존재합니다. "},
        {"wizard.appbuilder.step3.title.directory_exists", "디렉토리가 존재합니다"},
        {"wizard.appbuilder.step3.msg.directory_exists", "WAR 파일로 지정한 같은 이름을 가진 디렉토리가 존재합니다. WAR 파일을 이 이름으로 배치할 경우 기존 디렉토리의 내용들위에 덮어 씌워집니다."},
        {"wizard.appbuilder.step3.msg.want_to_proceed", "지정된 이름으로 WAR 파일을 생성하고 계속 진행하시겠습니까?"},
        {"wizard.appbuilder.step3.title.reserved_name", "이름이 존재합니다."},
        {"wizard.appbuilder.step3.msg.reserved_name", "지정한 WAR 이름이 존재합니다.; 다른 이름을 선택하십시오."},
        {"wizard.appbuilder.step3.title.application_deployed", "어플리케이션 배치"},

        // Grouping manager (named resources) strings
        {"panel.namedres.title", "지정된 리소스"},
        {"panel.namedres.button.edit_resource", "리소스 편집..."},

        // Resource Editor dialog (strings)
        {"dialog.edit_resource.title", "리소스 편집"},
        {"dialog.edit_resource.tab.general", "일반"},
        {"dialog.edit_resource.tab.xml", "XML"},
        {"dialog.edit_resource.tab.metadata", "Metadata"},

        // Container Splitter dialog strings
        {"dialog.container_splitter.title", "셀 분할"},
        {"dialog.container_splitter.button.horizontal", "수평"},
        {"dialog.container_splitter.button.vertical", "수직"},
        
        // Tags
        // Strings for <no Editor>
        {"tags.no_editor.title", "편집기 없음"},
        {"tags.no_editor.msg", "이 문서를 편집할 편집기를 로딩하는데 실패하였습니다."},
        
        // strings for <blank> editor
        {"tags.editor.title", " 태그 편집기"},
        {"tags.editor.attributes_caption", "태그 속성"},
        
        // strings for <toolbar> editor
        {"tags.editor.toolbar.title", "태그 편집기 툴바"},
        {"tags.editor.toolbar.available_tools.caption", "사용가능한 도구들:"},
        {"tags.editor.toolbar.include_tools.caption", "다음의 도구 추가:"},
        {"tags.editor.toolbar.radio.horizontal", "도구를 수평으로 배치"},
        {"tags.editor.toolbar.radio.vertical", "도구를 수직으로 배치"},
        {"tags.editor.toolbar.label.spacing", "라벨 간격: "},
        {"tags.editor.toolbar.label.pixels", "(pixels)"},
        

        // strings for <layercontrol> editor
        {"tags.editor.layercontrol.title", "계층 제어 태그 편집기"},
        
        // strings for <layercontrollayerlist> and <LayerlistCheckboxes> editor
        {"tags.editor.layercontrollayerlist.title", "계층 제어목록 태그 편집기"},
        {"tags.editor.legendlist.title", "범례 목록 태그 편집기"},
        
        //strings for nested <image> editing
        {"tags.nestedpanel.editbutton.title", "속성정보 수정"},
        
        //strings for the numerictext Editor
        {"tags.editor.numerictext.title", "수식 태그 편집기"},
        {"tags.editor.numerictext.caption", "수식 표시 옵션"},
        {"tags.editor.numerictext.label.round_to_nearest","라운딩하기:"},
        {"tags.editor.numerictext.label.no_rounding", "라운딩안함"},
    };

    /**
     * The superclass calls this to build its key map. getString casts each value to String, so
     * every entry in the table must be a String, while getObject returns the value without a cast.
     * A null key or null value in the table makes that build throw NullPointerException, and a
     * repeated key keeps only its last value. Spacing inside values is shown as written: for
     * example, client.msg.connected keeps its trailing space and tags.editor.title keeps its
     * leading space.
     */
    public Object[][] getContents() {
        // Returns the same static array on every call, not a copy. The lookup is built from it
        // once and then cached by the bundle, so later changes to the array's contents are not
        // seen by an already loaded bundle.
        return contents;
    }

}
