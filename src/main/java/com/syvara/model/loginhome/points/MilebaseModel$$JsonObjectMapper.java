/*
 * Converts a MilebaseModel to and from JSON: a string "key" plus a "value" array of
 * MilebaseDataModel objects. Array elements are passed to a shared nested mapper. parse checks for
 * an opening object and passes each field to parseField. serialize writes only the members that
 * are non-null.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class MilebaseModel$$JsonObjectMapper extends JsonMapper<MilebaseModel> {

  private static final JsonMapper<MilebaseDataModel> COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEDATAMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MilebaseDataModel.class);

  @Override
  public MilebaseModel parse(JsonParser jsonParser) throws IOException {
    MilebaseModel instance = new MilebaseModel();
    // A parser that has not been read yet is moved to its first token. Anything other than an
    // object is skipped whole and returns null.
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
      // Skips the whole value of an unknown key that is an object or array; after a handled field
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MilebaseModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      // getValueAsString turns scalars into text, so a number 42 becomes "42". JSON null, an
      // object or an array gives the null default.
      instance.setKey(jsonParser.getValueAsString(null));
    } else if ("value".equals(fieldName)) {
      // A non-array value, JSON null included, clears the list to null instead of leaving it as it
      // was.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MilebaseDataModel> list = new ArrayList<MilebaseDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects come back from the nested mapper as null and are still
          // added to the list.
          list.add(COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEDATAMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setValue(list);
      } else {
        instance.setValue(null);
      }
    }
  }

  @Override
  public void serialize(MilebaseModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null key is omitted rather than written as a JSON null.
    if (object.getKey() != null) {
      jsonGenerator.writeStringField("key", object.getKey());
    }
    List<MilebaseDataModel> valueList = object.getValue();
    if (valueList != null) {
      jsonGenerator.writeFieldName("value");
      jsonGenerator.writeStartArray();
      for (MilebaseDataModel element : valueList) {
        // Null elements are skipped, so the written array can be shorter than the list.
        if (element != null) {
          COM_SYVARA_MODEL_LOGINHOME_POINTS_MILEBASEDATAMODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
