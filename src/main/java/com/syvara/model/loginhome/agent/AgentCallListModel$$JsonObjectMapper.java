/*
 * Reads and writes AgentCallListModel JSON, which holds a status flag, an error code, a message
 * and a "data" array of AgentCallListDataModel objects. parse loops over the fields of the object
 * and passes each one to parseField. Elements of the array are handed to a shared element mapper,
 * and serialize mirrors this by writing the list through the same mapper.
 */
package com.syvara.model.loginhome.agent;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AgentCallListModel$$JsonObjectMapper extends JsonMapper<AgentCallListModel> {
  /**
   * Looked up once when the class loads and reused for every element, both when parsing and when
   * writing.
   */
  private static final JsonMapper<AgentCallListDataModel> AGENT_CALL_LIST_DATA_MODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(AgentCallListDataModel.class);

  @Override
  public AgentCallListModel parse(JsonParser jsonParser) throws IOException {
    AgentCallListModel instance = new AgentCallListModel();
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
  public void parseField(AgentCallListModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // Only a JSON array produces a list. A null or any other value sets data to null, so callers
      // must check for null as well as for an empty list, which is what [] gives.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AgentCallListDataModel> list = new ArrayList<AgentCallListDataModel>();
        // Each nextToken moves onto an element. The element mapper consumes an object through its
        // END_OBJECT, but it returns null for a non-object value, so [ {...}, null ] gives a list
        // with a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(AGENT_CALL_LIST_DATA_MODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
        instance.setData(null);
      }
    } else if ("error".equals(fieldName)) {
      // A missing key leaves error at 0, and getValueAsInt also gives 0 for a JSON null or for
      // text that is not a number.
      instance.setError(jsonParser.getValueAsInt());
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      // A missing key leaves status false, and a JSON null also reads as false.
      instance.setStatus(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(AgentCallListModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AgentCallListDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so a parsed list of [ {...}, null ] is written back with a
      // single element.
      for (AgentCallListDataModel element : dataList) {
        if (element != null) {
          AGENT_CALL_LIST_DATA_MODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // error and status are primitives, so they are always written, as 0 and false when never set.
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
