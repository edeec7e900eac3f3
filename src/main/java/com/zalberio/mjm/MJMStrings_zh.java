/*
 * Supplies the Chinese text of the management client's user interface as a Java
 * ListResourceBundle. It is a table of dotted keys, grouped by screen, each paired with its
 * translated string. The screens are common buttons, client connection messages, the map
 * definitions panel and map chooser, the map and layer dialogs, the web application browser and
 * its three-step wizard, named resources, and the tag editors. ResourceBundle looks a key up in
 * this table first. A key absent here is sought in the parent bundle, and getString throws
 * MissingResourceException when no bundle in the chain holds it. Rows may be reordered freely,
 * since lookup is by key.
 */
package com.zalberio.mjm;

import java.util.ListResourceBundle;

/**
 * Chinese (PRC) language translation for the enterprise manager.
 */
public class MJMStrings_zh extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle selects this class by its "_zh" suffix on the base name
     * com.zalberio.mjm.MJMStrings. It calls getContents only while building the lookup table. Later
     * getString calls read that table rather than this method.
     */
    public Object[][] getContents()
    {
        // The same static array is returned on every call. The rows are read once when the
        // bundle's lookup is first built, so changes made to the array after that point do not
        // reach cached lookups.
        return contents;
    }

    /**
     * Each row is a two-element pair: a String key, which must match the key the calling code asks
     * for, then its String value. ListResourceBundle copies the rows into a hash map, so a key
     * repeated further down replaces the earlier value, and a null key or value throws
     * NullPointerException while that map is built. Values ending in the full-width colon, like
     * general.colon, sit flush with Chinese text placed after them. Messages split into msg_1 and
     * msg_2 keys are separate entries, and each must be found here or in the parent bundle. A key
     * added only here is visible only under Chinese locales.
     */
    static final Object[][] contents = {
        /* ======================================================================
         * Common Strings. Use to keep prompts and such consistent.
         */
        {"general.colon", "：" },  // Placed after interface element titles like "font:"
        {"general.button.cancel", "取消"},
        {"general.button.ok", "确定"},
        {"general.button.save", "保存"},

        /* ======================================================================
         * Client strings */
        {"client.title", "企业管理器客户端"},
        {"client.prompt.servlet_url", "请输入企业管理器Servlet的URL："},
        {"client.msg.connected", "连接企业管理器Servlet成功："},
        {"client.msg.cant_connect", "连接企业管理器Servlet失败："},
        {"client.msg.no_panels", "没有添加到用户界面的面板。"},
        {"client.msg.exiting", "退出..."},

        /* ======================================================================
         * Map definitions panel strings
         */
        {"panel.mapdefs.title", "地图定义文件"},
        {"panel.mapdefs.chooser.maps_files", "地图定义文件和Geoset文件"},
        {"panel.mapdefs.chooser.mdf_files", "地图定义文件"},
        {"panel.mapdefs.chooser.gst_files", "Geoset文件"},
        {"panel.mapdefs.chooser.named_res_tab", "命名"},
        {"panel.mapdefs.new.description", "新建"},
        {"panel.mapdefs.load_title", "打开地图定义文件和Geoset"},
        {"panel.mapdefs.load.description", "打开..."},
        {"panel.mapdefs.save_title", "保存地图定义文件和Geoset"},
        {"panel.mapdefs.save.description", "保存..."},
        {"panel.mapdefs.saveas.description", "另存为..."},
        {"panel.mapdefs.save_named_layer.description", "保存命名的层r..."},
        {"panel.mapdefs.print.description", "打印..."},
        {"panel.mapdefs.map_options.description", "地图选项..."},
        {"panel.mapdefs.statusbar.label.zoom", "缩放至："},
        {"panel.mapdefs.statusbar.label.center", "中心："},
        {"panel.mapdefs.preferences.title", "参数"},
        {"panel.mapdefs.preferences.description", "参数..."},
        {"panel.mapdefs.preferences.directory.title", "选择缺省的地图目录"},
        {"panel.mapdefs.preferences.label.default_maps_directory", "缺省地图目录："},
        {"panel.mapdefs.preferences.label.mime_type", "远程渲染的MIME类型："},
        {"panel.mapdefs.preferences.label.render_locally", "本地的渲染地图"},
        {"panel.mapdefs.preferences.label.render_remotely", "远程的渲染地图"},

        /* ======================================================================
         * Map chooser strings
         */
        {"mapchooser.tab.recent.title", "最近使用的"},
        {"mapchooser.tab.recent.label.recent_maps", "最近使用的地图："},
        {"mapchooser.tab.recent.label.name", "名称"},
        {"mapchooser.tab.recent.label.container", "容器"},
        {"mapchooser.tab.recent.label.type", "类型"},
        {"mapchooser.tab.recent.type.file", "文件"},
        {"mapchooser.tab.recent.title.no_map_selected", "没有地图被选择"},
        {"mapchooser.tab.recent.msg.no_map_selected", "请选择一个最近使用的地图。"},
        {"mapchooser.tab.recent.title.no_maps", "没有地图"},
        {"mapchooser.tab.recent.msg.no_maps", "没有最近使用的地图。"},
        {"mapchooser.tab.recent.button.remove", "删除"},

        /* ======================================================================
         * Map definition dialog strings */

        // Map options dialog
        {"dialog.map_options.title", "地图选项"},
        {"dialog.map_options.label.units", "距离单位："},
        {"dialog.map_options.label.coordsys", "显示坐标系统："},

        // Save named layer dialog
        {"dialog.save_named_layer.title", "保存命名的图层"},
        {"dialog.save_named_layer.label.choose_layer", "选择一个图层保存为："},
        {"dialog.save_named_layer.button.next", "下一步 >"},

        /* ======================================================================
         * Add layer wizard strings
         */
        {"wizard.addlayer.other_settings", "指定其他的层设置"},
        {"wizard.addlayer.title", "增加远程层向导"},

        /* ======================================================================
         * Web application browser strings
         */
        {"panel.appbuilder.title", "Web应用"},
        {"panel.appbuilder.button.newapp", "建立新的Web应用..."},
        {"panel.appbuilder.button.delete", "删除"},
        {"panel.appbuilder.button.launch", "启动"},
        {"panel.appbuilder.label.confirm_deletion", "你真的确定要删除这个Web应用吗？"},
        {"panel.appbuilder.label.deleted_war", "WAR文件已经被删除。"},
        {"panel.appbuilder.label.deleted_context", "应用的上下文已经被删除。"},
        {"panel.appbuilder.label.deleted_war_and_context", "WAR文件和应用的上下文已经被删除。"},

        /* ======================================================================
         * Web application wizard strings */
        {"wizard.appbuilder.title", "Web应用向导"},
        {"wizard.appbuilder.label.deployment_directory", "部署目录："},
        {"wizard.appbuilder.label.existing_web_applications", "已有的Web应用"},

        // Step1
        {"wizard.appbuilder.step1.title", "通用的应用信息"},
        {"wizard.appbuilder.error.title", "错误"},
        {"wizard.appbuilder.error.could_not_create_war", "服务器端错误：无法建立WAR文件。"},
        {"wizard.appbuilder.step1.label.setting_required", "安装需求"},
        {"wizard.appbuilder.step1.label.no_title", "请给应用指定一个标题。"},
        {"wizard.appbuilder.step1.label.fields_optional", "这种颜色的文本域是可选的。"},
        {"wizard.appbuilder.step1.label.title", "标题："},
        {"wizard.appbuilder.step1.label.description", "描述："},

        //  Step2
        {"wizard.appbuilder.step2.label.no_widgets", "没有窗口部件"},
        {"wizard.appbuilder.step2.label.need_widget", "你必须至少加一个窗口部件到你的应用。"},
        {"wizard.appbuilder.step2.title", "应用的布局"},
        {"wizard.appbuilder.step2.panel.templates", "应用的模板"},
        {"wizard.appbuilder.step2.label.template", "模板："},
        {"wizard.appbuilder.step2.template.custom", "自定义"},
        {"wizard.appbuilder.step2.button.save_template", "另存模板为..."},
        {"wizard.appbuilder.step2.label.widgets", "窗口部件："},
        {"wizard.appbuilder.step2.button.add", "增加窗口部件"},
        {"wizard.appbuilder.step2.button.edit", "编辑窗口部件..."},
        {"wizard.appbuilder.step2.button.remove", "删除窗口部件"},
        {"wizard.appbuilder.step2.button.split", "单元分割..."},
        {"wizard.appbuilder.step2.button.undo_split", "撤销单元分割"},
        {"wizard.appbuilder.step2.panel.layout", "布局"},
        {"wizard.appbuilder.step2.panel.jsp", "JSP"},

        // Dialogs
        {"wizard.appbuilder.step2.template_name.default", "我的模板"},
        {"wizard.appbuilder.step2.template_name.title", "指定的模板名"},
        {"wizard.appbuilder.step2.template_name.msg", "模板名："},
        {"wizard.appbuilder.step2.template_exists.title", "模板已经存在"},
        {"wizard.appbuilder.step2.template_exists.msg_1", "这个名字的模板已经存在。"},
        {"wizard.appbuilder.step2.template_exists.msg_2", "你想覆盖它吗？"},
        {"wizard.appbuilder.step2.reserved_name.title", "保留字"},
        {"wizard.appbuilder.step2.reserved_name.msg_1", "指定的模板名字是一个保留字。"},
        {"wizard.appbuilder.step2.reserved_name.msg_2", "请给模板选择一个其他的名字。"},

        // Step3 panel
        {"wizard.appbuilder.step3.title", "应用部署"},
        {"wizard.appbuilder.step3.label.name_of_war", "Web文档文件建立到："},
        {"wizard.appbuilder.step3.label.name_of_jsp", "主JavaServer页建立到："},
        {"wizard.appbuilder.step3.label.name_of_map", "缺省地图文件："},
        {"wizard.appbuilder.step3.label.deployment_location", "部署位置："},

        {"wizard.appbuilder.step3.label.url_of_final_app", "完成的应用的URL："},
        {"wizard.appbuilder.step3.session_timeout", "会话超时时间(分钟)："},
        {"wizard.appbuilder.step3.label.mapxtreme_alias", "Servlet Forwarding的MapXtreme别名："},
        {"wizard.appbuilder.step3.checkbox.use_forwarding", "在进程内用Servlet Forwarding渲染地图"},
        {"wizard.appbuilder.step3.button.deploy_standard", "部署到同一个服务器作为企业管理器。"},
        {"wizard.appbuilder.step3.button.deploy_custom", "选择自定义部署位置："},

        // Step3 dialogs
        {"wizard.appbuilder.step3.title.choose_directory", "选择自定义目录"},
        {"wizard.appbuilder.step3.title.choose_map", "选择地图"},
        {"wizard.appbuilder.step3.label.url_is_undefined", "部署到自定义位置时的URL是未定义的。"},

        // Step3 msgs
        {"wizard.appbuilder.step3.msg.no_war", "请指定一个Web档案文件（.WAR）名。"},
        {"wizard.appbuilder.step3.msg.no_jsp", "请给主JSP文件指定一个文件名。"},
        {"wizard.appbuilder.step3.msg.no_map", "请选择一个地图定义文件或Geoset文件。"},
        {"wizard.appbuilder.step3.msg.bad_timeout", "请指定一个非零的值作为超时时间。"},
        {"wizard.appbuilder.step3.msg.bad_alias", "无效的servlet别名：请指定一个有效的别名或选择不使用Servlet Forwarding。"},
        {"wizard.appbuilder.step3.msg.war_has_been_created", "Web档案文件在服务器端已经被建立："},
        {"wizard.appbuilder.step3.msg.restart_server", "文件部署可能需要其他的步骤，例如重新启动服务器。"},
        {"wizard.appbuilder.step3.msg.once_application_is_deployed", "一旦应用被部署，象这样的URL是有效的："},
        {"wizard.appbuilder.step3.title.war_exists", "WAR文件已存在"},
        {"wizard.appbuilder.step3.msg.war_already_exists", "你选择的名字的.WAR文件已经存在。"},
        {"wizard.appbuilder.step3.title.directory_exists", "目录已经存在"},
        {"wizard.appbuilder.step3.msg.directory_exists", "一个用你指定的WAR文件名命名的目录已经存在，用这个名字部署一个WAR文件可能覆盖已存在目录的所有内容。"},
        {"wizard.appbuilder.step3.msg.want_to_proceed", "你想继续用你指定的名字建立WAR文件吗？"},
        {"wizard.appbuilder.step3.title.reserved_name", "保留字"},
        {"wizard.appbuilder.step3.msg.reserved_name", "你指定的WAR文件名是保留字，请选择一个其他的名字。"},
        {"wizard.appbuilder.step3.title.application_deployed", "应用部署"},

        /* ======================================================================
         * Named resources panel strings
         */
        {"panel.namedres.title", "命名的资源"},
        {"panel.namedres.button.edit_resource", "资源编辑..."},

        /* ======================================================================
         * Edit resource dialog strings
         */
        {"dialog.edit_resource.title", "资源编辑"},
        {"dialog.edit_resource.tab.general", "通用的"},
        {"dialog.edit_resource.tab.xml", "XML"},
        {"dialog.edit_resource.tab.metadata", "元数据"},

        /* ======================================================================
         * Container splitter dialog strings
         */
        {"dialog.container_splitter.title", "单元分割"},
        {"dialog.container_splitter.button.horizontal", "水平"},
        {"dialog.container_splitter.button.vertical", "垂直"},

        /* ======================================================================
         * Tag strings
         */
        {"tags.no_editor.title", "没有编辑器"},
        {"tags.no_editor.msg", "为这个窗口中装入自定义编辑器失败。"},

        /* ======================================================================
         * Tag editor strings
         */
        {"tags.editor.title", "标记编辑器"},
        {"tags.editor.attributes_caption", "标记属性"},

        /* ======================================================================
         * Tag editor strings for the tool bar
         */
        {"tags.editor.toolbar.title", "工具兰提示编辑器"},
        {"tags.editor.toolbar.available_tools.caption", "可用的工具："},
        {"tags.editor.toolbar.include_tools.caption", "工具包括："},
        {"tags.editor.toolbar.radio.horizontal", "水平布置工具"},
        {"tags.editor.toolbar.radio.vertical", "垂直布置工具"},
        {"tags.editor.toolbar.label.spacing", "工具间隔："},
        {"tags.editor.toolbar.label.pixels", "（象素）"},

        /* ======================================================================
         * Tag editor strings for LayerControl
         */
        {"tags.editor.layercontrol.title", "层控制标志编辑器"},

        /* ======================================================================
         * Tag editor strings for LayerControlLayerList
         */
        {"tags.editor.layercontrollayerlist.title", "层控制列表标志编辑器"},

        /* ======================================================================
         * Tag editor strings for LegendList
         */
        {"tags.editor.legendlist.title", "图例编辑器"},

        /* ======================================================================
         * Tag editor strings for NestedPanel
         */
        {"tags.nestedpanel.editbutton.title", "属性编辑..."},

        /* ======================================================================
         * Tag editor strings for NumericText
         */
        {"tags.editor.numerictext.title", "数值标记编辑"},
        {"tags.editor.numerictext.caption", "数值显示选项"},
        {"tags.editor.numerictext.label.round_to_nearest", "四舍五入至最近整数："},
        {"tags.editor.numerictext.label.no_rounding", "没有四舍五入"},
    };
}
