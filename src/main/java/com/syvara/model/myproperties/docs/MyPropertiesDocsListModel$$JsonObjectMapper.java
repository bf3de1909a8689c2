/*
 * Reads and writes MyPropertiesDocsListModel, whose "data" key holds an array of document records
 * rather than a single one. parse loops over the object's keys and passes each value to
 * parseField, whose array branch builds an ArrayList by calling the shared element mapper once per
 * entry. serialize emits data, error, message and status in that order, with the array and the
 * message only when non-null.
 */
package com.syvara.model.myproperties.docs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MyPropertiesDocsListModel$$JsonObjectMapper extends JsonMapper<MyPropertiesDocsListModel> {
  private static final JsonMapper<MyPropertiesDocsListDataModel> COM_SYVARA_MODEL_MYPROPERTIES_DOCS_MYPROPERTIESDOCSLISTDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyPropertiesDocsListDataModel.class);

  @Override
  public MyPropertiesDocsListModel parse(JsonParser jsonParser) throws IOException {
    MyPropertiesDocsListModel instance = new MyPropertiesDocsListModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesDocsListModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A JSON null or any non-array value sets listData to null. For an object value, the
      // skipChildren in parse then steps over its contents.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MyPropertiesDocsListDataModel> list = new ArrayList<MyPropertiesDocsListDataModel>();
        // Each entry goes to the element mapper, which returns null for a non-object. So [{...},
        // 7] gives a two-element list whose second item is null, and [] gives an empty list, not
        // null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_MYPROPERTIES_DOCS_MYPROPERTIESDOCSLISTDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setListData(list);
      } else {
        instance.setListData(null);
      }
    } else if ("error".equals(fieldName)) {
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(MyPropertiesDocsListModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<MyPropertiesDocsListDataModel> listData = object.getListData();
    if (listData != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (MyPropertiesDocsListDataModel element : listData) {
        // Null entries are dropped, so the list parsed from [{...}, 7] is written back as a
        // one-element array.
        if (element != null) {
          COM_SYVARA_MODEL_MYPROPERTIES_DOCS_MYPROPERTIESDOCSLISTDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("error", object.getError());
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    jsonGenerator.writeBooleanField("status", object.isStatus());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
