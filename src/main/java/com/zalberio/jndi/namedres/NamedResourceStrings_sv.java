/*
 * Holds the Swedish text for the named-resource explorer and the protocol error message as a
 * constant table mapping String keys to display strings. ResourceBundle.getBundle selects this
 * class for a Swedish locale under the base name NamedResourceStrings. It reads the table through
 * getContents on the first lookup and keeps the pairs in a map for later getString and getObject
 * calls. Because the keys mirror the Korean and Chinese tables one for one, callers choose a
 * message only by key and never by language.
 */
package com.zalberio.jndi.namedres;

import java.util.ListResourceBundle;

/**
 * Lookups use the same keys as the other language tables. A key not listed here falls back to the
 * parent bundle, and getString throws MissingResourceException when no bundle in the chain holds
 * it.
 */
public class NamedResourceStrings_sv extends ListResourceBundle
{
  /**
   * Rows are key and text pairs, with the key always first and always a String. Dialog texts come
   * in pairs that share a suffix, such as explorer.title.invalid_url for the window title and
   * explorer.msg.invalid_url for the body. Values ending in a colon and a space are prefixes that
   * detail text is joined onto. The invalid URL text opens with a space because it reads as the
   * end of a sentence that starts with the URL. Null keys or values would make the first lookup
   * throw NullPointerException.
   */
  static final Object[][] contents = 
  {
   {"protocol.unsupported_request_type"
     , "XML_PROTOCOL_REQUEST som inte kan användas: "
   }
   ,{"explorer.named_resources_repository"
     , "Lagringsplats för namngivna resurser"
   }
   ,{"explorer.url"
     , "URL-adress: "
   }
   ,{"explorer.set"
     , "Ange"
   }
   ,{"explorer.msg.invalid_url"
     , " är inte en giltig URL-adress."
   }
   ,{"explorer.title.invalid_url"
     , "Ogiltig URL-adress"
   }
   ,{"explorer.msg.invalid_repository"
     , "Du måste ange en giltig lagringsplats för namngivna resurser."
   }
   ,{"explorer.title.invalid_repository"
     , "Inget lagringsplats"
   }
   ,{"explorer.msg.repository_empty"
     , "Den angivna lagringsplatsen för lager är tom."
   }
   ,{"explorer.title.repository_empty"
     , "Tom lagringsplats"
   }
   ,{"explorer.msg.no_contexts"
     , "Du måste ange ett sammanhang för lagring av resurser."
   }
   ,{"explorer.title.no_contexts"
     , "Inga sammanhang"
   }
   ,{"explorer.msg.no_context_selected.load"
     , "Du måste välja ett sammanhang att läsa in resursen från."
   }
   ,{"explorer.msg.no_context_selected.save"
     , "Du måste välja ett sammanhang att spara resursen i."
   }
   ,{"explorer.title.no_context_selected"
     , "Det finns inget valt sammanhang"
   }
   ,{"explorer.msg.context_empty"
     , "Det finns inga resurser att läsa in från det valda sammanhanget."
   }
   ,{"explorer.title.context_empty"
     , "Sammanhanget är tomt"
   }
   ,{"explorer.msg.no_resource_selected"
     , "Välj vilken resurs du vill läsa in."
   }
   ,{"explorer.title.no_resource_selected"
     , "Det finns ingen valda resurs"
   }
   ,{"explorer.msg.no_map"
     , "Du måste ange ett kartnamn."
   }
   ,{"explorer.title.no_map"
     , "Inget kartnamn"
   }
   ,{"explorer.label.contexts"
     , "Sammanhang:"
   }
   ,{"explorer.tooltip.new_context"
     , "Skapa nytt sammanhang"
   }
   ,{"explorer.tooltip.delete_context"
     , "Ta bort sammanhang"
   }
   ,{"explorer.msg.context_name"
     , "Du måste ange ett namn för det nya sammanhanget:"
   }
   ,{"explorer.msg.context_exists"
     , "Sammanhanget finns redan.\nDu måste ange ett annat namn."
   }
   ,{"explorer.title.context_exists"
     , "Sammanhanget finns redan"
   }
   ,{"explorer.msg.cant_create_context"
     , "Det uppstod ett fel när sammanhanget skapades: "
   }
   ,{"explorer.msg.cant_delete_context"
     , "Det uppstod ett fel när sammanhanget togs bort: "
   }
   ,{"explorer.msg.confirm_delete_context"
     , "Är du säker på att du vill ta bort det här sammanhanget och allt som finns i det?"
   }
   ,{"explorer.title.confirm_delete"
     , "Bekräfta borttagning"
   }
   ,{"explorer.title.error"
     , "Fel"
   }
   ,{"explorer.label.resources"
     , "Resurser:"
   }
   ,{"explorer.tooltip.delete_resource"
     , "Ta bort resurs"
   }
   ,{"explorer.tooltip.properties"
     , "Egenskaper..."
   }
   ,{"explorer.properties.title"
     , "Resursegenskaper"
   }
   ,{"explorer.msg.confirm_delete_resource"
     , "Är du säker på att du vill ta bort den här resursen?"
   }
   ,{"explorer.msg.cant_delete_resource"
     , "Det uppstod ett fel när resursen skapades: "
   }
   ,{"explorer.msg.error_update_resource"
     , "Det uppstod ett fel när följande resurs uppdaterades: "
   }
   ,{"explorer.msg.error_retrieving_xml"
     , "<Det uppstod ett fel när XML hämtades - om du vill ha mer information visar du konsolen>"
   }
   ,{"explorer.resource.name"
     , "Namn"
   }
   ,{"explorer.resource.type"
     , "Typ"
   }
   ,{"explorer.resource.version"
     , "Version"
   }
   ,{"explorer.resource.readonly"
     , "Skrivskyddad"
   }
   ,{"explorer.msg.yes"
     , "Ja"
   }
   ,{"explorer.msg.no"
     , "Nej"
   }
   ,{"explorer.button.load"
     , "Läs in"
   }
   ,{"explorer.button.save"
     , "Spara"
   }
   ,{"explorer.button.cancel"
     , "Avbryt"
   }
   ,{"explorer.label.name"
     , "Namn:"
   }
   ,{"explorer.title.style"
     , "Välj format"
   }
   ,{"explorer.label.style.selected_style"
     , "Valt format"
   }
   ,{"explorer.label.style.show_sample_as"
     , "Visa exempel som:"
   }
   ,{"explorer.label.style.default_style"
     , "Standardformat"
   }
   ,{"explorer.label.style.custom_style"
     , "Anpassat format"
   }
   ,{"explorer.label.style.fill_style"
     , "Fyllningsformat"
   }
   ,{"explorer.label.style.line_style"
     , "Linjeformat"
   }
   ,{"explorer.label.style.symbol_style"
     , "Symbolformat"
   }
   ,{"explorer.label.style.fill_color"
     , "Fyllningsfärg:"
   }
   ,{"explorer.label.style.line_thickness"
     , "Linjebredd:"
   }
   ,{"explorer.label.style.line_color"
     , "Linjefärg:"
   }
   ,{"explorer.label.style.symbol_color"
     , "Symbolfärg:"
   }
   ,{"explorer.label.style.symbol_size"
     , "Symbolstorlek:"
   }
  };

  /**
   * Hands back the static array itself on every call rather than a copy. ListResourceBundle loads
   * it into its lookup map the first time the bundle is queried, so changes to the rows after that
   * point are not seen by that bundle.
   */
  public Object[][] getContents() { return contents;}
}
