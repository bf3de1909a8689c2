/*
 * Converts between JSON objects and PreferencePropertiesListModel for LoganSquare, using Jackson
 * streaming. parse reads the top-level keys and passes each value to parseField; the data array is
 * read element by element through the shared element mapper. serialize writes the array through
 * the same mapper, then error, message and status.
 */
package com.syvara.model.preferences;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PreferencePropertiesListModel$$JsonObjectMapper extends JsonMapper<PreferencePropertiesListModel> {
  /**
   * Looked up once when the class loads and reused for every array element in both parsing and
   * writing.
   */
  private static final JsonMapper<PreferencePropertiesListDataModel> PREFERENCE_PROPERTIES_LIST_DATA_MODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(PreferencePropertiesListDataModel.class);

  @Override
  public PreferencePropertiesListModel parse(JsonParser jsonParser) throws IOException {
    PreferencePropertiesListModel instance = new PreferencePropertiesListModel();
    // Moves onto the first token when the caller has not advanced the parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object gives null.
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
  public void parseField(PreferencePropertiesListModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only an array fills data; any other value, a JSON null included, sets data to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PreferencePropertiesListDataModel> list = new ArrayList<PreferencePropertiesListDataModel>();
        // Each step moves onto the next element; the element mapper reads an object through to its
        // closing brace, but returns null for a non-object, so [{...}, 5] yields a list of two
        // with null second.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(PREFERENCE_PROPERTIES_LIST_DATA_MODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      }
      else {
        instance.setData(null);
      }
    }
    else if ("error".equals(fieldName)) {
      // A missing error key leaves 0; a missing status leaves false, and getValueAsBoolean reads
      // JSON true as true.
      instance.setError(jsonParser.getValueAsInt());
    }
    else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    }
    else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(PreferencePropertiesListModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<PreferencePropertiesListDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (PreferencePropertiesListDataModel element : dataList) {
        // Null elements are skipped, so a list of three with one null writes an array of two
        // objects.
        if (element != null) {
          PREFERENCE_PROPERTIES_LIST_DATA_MODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // error and status are always written, while message is written only when not null.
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
