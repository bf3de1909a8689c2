/*
 * Turns a JSON object into a LeaseDocs_FinanceModel and back using Jackson's streaming parser and
 * generator. parse walks the object's fields one at a time and hands each value to parseField,
 * which calls the matching setter and passes each entry of the "data" array to the shared mapper
 * for LeaseDocs_FinanceDataModel. serialize writes the same four keys in a fixed order through the
 * getters. Keys it does not recognise are skipped, so extra keys in the input never fail the
 * parse.
 */
package com.syvara.model.propertydetails;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LeaseDocs_FinanceModel$$JsonObjectMapper extends JsonMapper<LeaseDocs_FinanceModel> {
  /**
   * Looked up once when the class loads and reused for every array element in both directions.
   */
  private static final JsonMapper<LeaseDocs_FinanceDataModel> LEASE_DOCS_FINANCE_DATA_MODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LeaseDocs_FinanceDataModel.class);

  @Override
  public LeaseDocs_FinanceModel parse(JsonParser jsonParser) throws IOException {
    LeaseDocs_FinanceModel instance = new LeaseDocs_FinanceModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a bare array or a JSON null, yields null instead of
    // an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as one under an unknown
      // key; after a consumed data array the parser sits on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LeaseDocs_FinanceModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LeaseDocs_FinanceDataModel> list = new ArrayList<LeaseDocs_FinanceDataModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(LEASE_DOCS_FINANCE_DATA_MODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setData(list);
      } else {
        // A data value that is not an array, including JSON null, sets the list to null rather
        // than to an empty list.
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
  public void serialize(LeaseDocs_FinanceModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<LeaseDocs_FinanceDataModel> dataList = object.getData();
    if (dataList != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (LeaseDocs_FinanceDataModel element : dataList) {
        if (element != null) {
          LEASE_DOCS_FINANCE_DATA_MODEL__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // error and status are primitives and are always written, so a missing "error" that was read
    // in as 0 comes back out as "error":0.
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
