/*
 * Maps ExpensesDetails, a "date" string plus a "bill" array of name/value objects. parse loops
 * over the keys, and parseField reads "date" as text and builds the bill list by calling the
 * shared BillDetails mapper for each element. serialize writes the array first and then the date,
 * leaving out either one when null.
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

public final class ExpensesDetails$$JsonObjectMapper extends JsonMapper<ExpensesDetails> {
  private static final JsonMapper<BillDetails> COM_SYVARA_MODEL_PROPERTYDETAILS_BILLDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(BillDetails.class);

  @Override
  public ExpensesDetails parse(JsonParser jsonParser) throws IOException {
    ExpensesDetails instance = new ExpensesDetails();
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
  public void parseField(ExpensesDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bill".equals(fieldName)) {
      // Only an array fills bill. A single object, null or a string sets bill to null, and for an
      // object the outer skipChildren then passes over it.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BillDetails> list = new ArrayList<BillDetails>();
        // Each nextToken lands on the first token of an element. The BillDetails mapper ends on
        // that element's closing brace, so the next call reaches the following element or
        // END_ARRAY. For [] the loop never runs and bill is an empty list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_SYVARA_MODEL_PROPERTYDETAILS_BILLDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setBill(list);
      } else {
        instance.setBill(null);
      }
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ExpensesDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BillDetails> billList = object.getBill();
    if (billList != null) {
      jsonGenerator.writeFieldName("bill");
      jsonGenerator.writeStartArray();
      for (BillDetails element : billList) {
        // Null bills are skipped, so the output array can be shorter than the list.
        if (element != null) {
          COM_SYVARA_MODEL_PROPERTYDETAILS_BILLDETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
