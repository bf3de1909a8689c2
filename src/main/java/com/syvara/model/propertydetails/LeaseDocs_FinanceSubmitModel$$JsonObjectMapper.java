/*
 * Converts between JSON and LeaseDocs_FinanceSubmitModel with Jackson's streaming API, following
 * the same parse, parseField and serialize path as the finance model mapper but with "data" as an
 * array of plain strings. parse dispatches each key to parseField and skips whatever that leaves
 * unread. serialize writes data, error, message and status in that order.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LeaseDocs_FinanceSubmitModel$$JsonObjectMapper extends JsonMapper<LeaseDocs_FinanceSubmitModel> {

  @Override
  public LeaseDocs_FinanceSubmitModel parse(JsonParser jsonParser) throws IOException {
    LeaseDocs_FinanceSubmitModel instance = new LeaseDocs_FinanceSubmitModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object returns null after its contents are skipped.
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
  public void parseField(LeaseDocs_FinanceSubmitModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text: a number such as 42 becomes "42", and a JSON null
          // becomes a null entry.
          list.add(jsonParser.getValueAsString(null));
        }
        instance.setData(list);
      } else {
        instance.setData(null);
      }
    }
    else if ("error".equals(fieldName)) {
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
  public void serialize(LeaseDocs_FinanceSubmitModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<String> list = object.getData();
    if (list != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      // Null entries are dropped on output, so a list read as ["a", null] is written back as
      // ["a"].
      for (String dataItem : list) {
        if (dataItem != null) {
          jsonGenerator.writeString(dataItem);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Always written because error is a primitive, whereas message is left out when null.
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
