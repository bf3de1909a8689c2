/*
 * Reads and writes MaintainenceTypeDataModel as JSON through Jackson's streaming API, as a
 * LoganSquare JsonMapper. parse walks the keys of one JSON object and passes each value to
 * parseField. parseField fills description and builds select_options by handing each array element
 * to the MaintainenceTypeValueModel mapper. serialize writes the same two keys back and leaves out
 * any that are null.
 */
package com.syvara.model.myproperties.basicdata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MaintainenceTypeDataModel$$JsonObjectMapper extends JsonMapper<MaintainenceTypeDataModel> {
  /**
   * Fetched once when the class loads, then shared by both parsing and serializing of the
   * select_options elements.
   */
  private static final JsonMapper<MaintainenceTypeValueModel> COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEVALUEMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MaintainenceTypeValueModel.class);

  public MaintainenceTypeDataModel parse(JsonParser jsonParser) throws IOException {
    MaintainenceTypeDataModel instance = new MaintainenceTypeDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null included, is skipped whole and gives null instead
    // of an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, such as an object under an unknown key, so the next
      // nextToken reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(MaintainenceTypeDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("select_options".equals(fieldName)) {
      // A value that is not an array, JSON null included, sets the list to null. An element that
      // is not an object parses to null and is still added, so [{...}, null] gives a list of two.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MaintainenceTypeValueModel> list = new ArrayList<MaintainenceTypeValueModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEVALUEMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSelect_options(list);
      } else {
        instance.setSelect_options(null);
      }
    }
  }

  public void serialize(MaintainenceTypeDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    List<MaintainenceTypeValueModel> select_optionsList = object.getSelect_options();
    if (select_optionsList != null) {
      jsonGenerator.writeFieldName("select_options");
      jsonGenerator.writeStartArray();
      for (MaintainenceTypeValueModel element : select_optionsList) {
        // Null entries are dropped, so a parsed [{...}, null] is written back with a single
        // element, and an empty list is written as [].
        if (element != null) {
          COM_SYVARA_MODEL_MYPROPERTIES_BASICDATA_MAINTAINENCETYPEVALUEMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
