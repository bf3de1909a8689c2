/*
 * Converts PropertyExpensesDataModel to and from JSON: parse loops over an object's fields, and
 * parseField stores each known key through a setter and leaves unknown keys to be skipped, while
 * serialize writes the fields back. The details array is read and written element by element with
 * the mapper for ExpensesDetails, and every other field is kept as a string.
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

public final class PropertyExpensesDataModel$$JsonObjectMapper extends JsonMapper<PropertyExpensesDataModel> {
  /**
   * Resolved once when the class loads and shared by every details element.
   */
  private static final JsonMapper<ExpensesDetails> COM_SYVARA_MODEL_PROPERTYDETAILS_EXPENSESDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ExpensesDetails.class);

  @Override
  public PropertyExpensesDataModel parse(JsonParser jsonParser) throws IOException {
    PropertyExpensesDataModel instance = new PropertyExpensesDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Values that are not objects, JSON null included, are skipped and return null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops the nested values of keys not handled below; after details the parser is already on
      // the array end, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PropertyExpensesDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // A scalar becomes its text, so a number 12 stores "12"; null, objects and arrays store
      // null.
      instance.setAddress(jsonParser.getValueAsString(null));
    } else if ("details".equals(fieldName)) {
      // Any value other than an array, null included, leaves details null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExpensesDetails> list = new ArrayList<ExpensesDetails>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object adds a null entry rather than being skipped.
          list.add(COM_SYVARA_MODEL_PROPERTYDETAILS_EXPENSESDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setDetails(list);
      } else {
        instance.setDetails(null);
      }
    } else if ("held_back".equals(fieldName)) {
      instance.setHeld_back(jsonParser.getValueAsString(null));
    } else if ("outgoings".equals(fieldName)) {
      instance.setOutgoings(jsonParser.getValueAsString(null));
    } else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsString(null));
    } else if ("property_pub_id".equals(fieldName)) {
      instance.setProperty_pub_id(jsonParser.getValueAsString(null));
    } else if ("reciepts".equals(fieldName)) {
      instance.setReciepts(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PropertyExpensesDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // String fields are written only when non-null, so a missing key and a null value read back
    // the same way.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    List<ExpensesDetails> detailsList = object.getDetails();
    if (detailsList != null) {
      jsonGenerator.writeFieldName("details");
      jsonGenerator.writeStartArray();

      for (ExpensesDetails element : detailsList) {
        // Null entries are skipped here, so a parsed list that holds nulls writes back shorter.
        if (element != null) {
          COM_SYVARA_MODEL_PROPERTYDETAILS_EXPENSESDETAILS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.getHeld_back() != null) {
      jsonGenerator.writeStringField("held_back", object.getHeld_back());
    }
    if (object.getOutgoings() != null) {
      jsonGenerator.writeStringField("outgoings", object.getOutgoings());
    }
    if (object.getProperty_id() != null) {
      jsonGenerator.writeStringField("property_id", object.getProperty_id());
    }
    if (object.getProperty_pub_id() != null) {
      jsonGenerator.writeStringField("property_pub_id", object.getProperty_pub_id());
    }
    if (object.getReciepts() != null) {
      jsonGenerator.writeStringField("reciepts", object.getReciepts());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
