/*
 * Supplies the Korean text for the named-resource explorer screens and the protocol error message
 * as a fixed table of key and string pairs. When a ResourceBundle is requested under the base name
 * NamedResourceStrings for a Korean locale, the standard lookup picks this class, reads the table
 * once through getContents to build its key map, and then answers each getString call by key. The
 * keys are the same as in the Swedish and Chinese tables, so one key gives the matching text for
 * whichever locale is active.
 */
package com.zalberio.jndi.namedres;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, any key missing from this table is looked up in the parent bundle, and
 * getString throws MissingResourceException if no bundle in that chain has it.
 */
public class NamedResourceStrings_ko extends ListResourceBundle
{
  /**
   * Each row is one pair: the String key, then its text. A null key or value in any row makes the
   * first lookup fail with NullPointerException, and a key listed twice would keep only the later
   * row. Values ending in a colon and a space, such as the error prefixes, leave room for text
   * joined after them. The invalid URL message starts with a space so it can follow the URL
   * itself, and the context-exists message holds a newline that splits it onto two lines.
   */
  static final Object[][] contents = 
  {
   {"protocol.unsupported_request_type"
     , "지원하지 않는 XML_PROTOCOL_REQUEST: "
   }
   ,{"explorer.named_resources_repository"
     , "지정된 리소스 저장소 경로"
   }
   ,{"explorer.url"
     , "URL: "
   }
   ,{"explorer.set"
     , "Set"
   }
   ,{"explorer.msg.invalid_url"
     , " 은 정확한 URL이 아닙니다."
   }
   ,{"explorer.title.invalid_url"
     , "잘못된 URL"
   }
   ,{"explorer.msg.invalid_repository"
     , "'지정된 리소스 저장경로'를 정확히 입력해 주십시오.."
   }
   ,{"explorer.title.invalid_repository"
     , "저장소 없슴"
   }
   ,{"explorer.msg.repository_empty"
     , "지정된 리소스 저장소가 비어있습니다."
   }
   ,{"explorer.title.repository_empty"
     , "빈 저장소"
   }
   ,{"explorer.msg.no_contexts"
     , "Resource 저장을 위한 Context를 생성해야 됩니다."
   }
   ,{"explorer.title.no_contexts"
     , "Context 없슴"
   }
   ,{"explorer.msg.no_context_selected.load"
     , "리소스를 불러올 Context를 선택해 주세요."
   }
   ,{"explorer.msg.no_context_selected.save"
     , "리소스를 저장할 Context를 선택해 주세요."
   }
   ,{"explorer.title.no_context_selected"
     , "선택된 Context가 없슴"
   }
   ,{"explorer.msg.context_empty"
     , "선택된 Context에 불러올 리소스들이 없습니다."
   }
   ,{"explorer.title.context_empty"
     , "Context 없슴"
   }
   ,{"explorer.msg.no_resource_selected"
     , "불러올 리소스를 선택해 주세요."
   }
   ,{"explorer.title.no_resource_selected"
     , "선택된 리소스가 없슴"
   }
   ,{"explorer.msg.no_map"
     , "'지도이름'을 지정하여 주십시오."
   }
   ,{"explorer.title.no_map"
     , "지도 이름이 없슴"
   }
   ,{"explorer.label.contexts"
     , "Contexts:"
   }
   ,{"explorer.tooltip.new_context"
     , "새 Context 생성"
   }
   ,{"explorer.tooltip.delete_context"
     , "Context 삭제"
   }
   ,{"explorer.msg.context_name"
     , "새 Context의 이름을 넣어주세요:"
   }
   ,{"explorer.msg.context_exists"
     , "Context가 이미 존재합니다 .\n다른 이름을 지정하여 주십시오."
   }
   ,{"explorer.title.context_exists"
     , "Context가 이미 있슴"
   }
   ,{"explorer.msg.cant_create_context"
     , "Context 생성오류: "
   }
   ,{"explorer.msg.cant_delete_context"
     , "Context 삭제오류: "
   }
   ,{"explorer.msg.confirm_delete_context"
     , "Context와 그 안의 모든 내용을 삭제하시겠습니까?"
   }
   ,{"explorer.title.confirm_delete"
     , "삭제 확인"
   }
   ,{"explorer.title.error"
     , "오류"
   }
   ,{"explorer.label.resources"
     , "리소스:"
   }
   ,{"explorer.tooltip.delete_resource"
     , "리소스 삭제"
   }
   ,{"explorer.tooltip.properties"
     , "속성..."
   }
   ,{"explorer.properties.title"
     , "리소스 속성"
   }
   ,{"explorer.msg.confirm_delete_resource"
     , "이 리소스를 정말로 삭제하시겠습니까?"
   }
   ,{"explorer.msg.cant_delete_resource"
     , "리소스를 삭제하는 도중 오류가 발생하였습니다: "
   }
   ,{"explorer.msg.error_update_resource"
     , "리소스 업데이트 에러: "
   }
   ,{"explorer.msg.error_retrieving_xml"
     , "<XML 검색 에러 - 세부사항은 콘솔 창을 확인>"
   }
   ,{"explorer.resource.name"
     , "이름"
   }
   ,{"explorer.resource.type"
     , "형식"
   }
   ,{"explorer.resource.version"
     , "버전"
   }
   ,{"explorer.resource.readonly"
     , "읽기전용"
   }
   ,{"explorer.msg.yes"
     , "예"
   }
   ,{"explorer.msg.no"
     , "아니오"
   }
   ,{"explorer.button.load"
     , "불러오기"
   }
   ,{"explorer.button.save"
     , "저장"
   }
   ,{"explorer.button.cancel"
     , "취소"
   }
   ,{"explorer.label.name"
     , "이름:"
   }
   ,{"explorer.title.style"
     , "모양 선택"
   }
   ,{"explorer.label.style.selected_style"
     , "선택된 모양"
   }
   ,{"explorer.label.style.show_sample_as"
     , "Show Sample as:"
   }
   ,{"explorer.label.style.default_style"
     , "기본 모양"
   }
   ,{"explorer.label.style.custom_style"
     , "사용자 정의"
   }
   ,{"explorer.label.style.fill_style"
     , "채우기 모양"
   }
   ,{"explorer.label.style.line_style"
     , "선 종류"
   }
   ,{"explorer.label.style.symbol_style"
     , "심볼 모양"
   }
   ,{"explorer.label.style.fill_color"
     , "채우기 색:"
   }
   ,{"explorer.label.style.line_thickness"
     , "선 두께:"
   }
   ,{"explorer.label.style.line_color"
     , "선 색상:"
   }
   ,{"explorer.label.style.symbol_color"
     , "심볼 색상:"
   }
   ,{"explorer.label.style.symbol_size"
     , "심볼 크기:"
   }
  };

  /**
   * Returns the shared static table itself, not a copy, and ListResourceBundle reads it when this
   * bundle first answers a lookup.
   */
  public Object[][] getContents() { return contents;}
}
