/*
 * Converts MyPropertiesAdvanceUpdate to and from JSON, binding nine string fields to keys of the
 * same name: property details, a single filter string, and the property and property type ids.
 * parse consumes one object, routes every value through parseField and skips anything nested.
 * serialize writes the fields that are set in a fixed key order, wrapping them in braces only when
 * asked.
 */
package com.syvara.model.myproperties.advancedata;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyPropertiesAdvanceUpdate$$JsonObjectMapper extends JsonMapper<MyPropertiesAdvanceUpdate> {

  @Override
  public MyPropertiesAdvanceUpdate parse(JsonParser jsonParser) throws IOException {
    MyPropertiesAdvanceUpdate instance = new MyPropertiesAdvanceUpdate();
    // A fresh parser has no current token; one step moves it onto what should be the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, a string or an array, makes parse return null;
    // skipChildren consumes an array so the caller's stream is moved past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When the value under a key was an object or array, parseField left it unread, so this
      // skips to its end before the loop reads the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyPropertiesAdvanceUpdate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("area_type".equals(fieldName)) {
      // Every key is read with getValueAsString(null): a JSON number such as 3 becomes "3", while
      // null, objects and arrays leave the field null.
      instance.setArea_type(jsonParser.getValueAsString(null));
    } else if ("area_value".equals(fieldName)) {
      instance.setArea_value(jsonParser.getValueAsString(null));
    } else if ("bathroom".equals(fieldName)) {
      instance.setBathroom(jsonParser.getValueAsString(null));
    } else if ("bedroom".equals(fieldName)) {
      instance.setBedroom(jsonParser.getValueAsString(null));
    } else if ("special_condition".equals(fieldName)) {
      instance.setSpecial_condition(jsonParser.getValueAsString(null));
    } else if ("filter".equals(fieldName)) {
      // The key here is the singular "filter" holding one string, unlike the "filters" array in
      // MyPropertiesAdvancedDataModel.
      instance.setFilter(jsonParser.getValueAsString(null));
    } else if ("part_of_strata".equals(fieldName)) {
      instance.setPart_of_strata(jsonParser.getValueAsString(null));
    } else if ("property_id".equals(fieldName)) {
      instance.setProperty_id(jsonParser.getValueAsString(null));
    } else if ("property_type_id".equals(fieldName)) {
      instance.setProperty_type_id(jsonParser.getValueAsString(null));
    }
  }


  @Override
  public void serialize(MyPropertiesAdvanceUpdate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false only the fields are emitted, so the caller must already have
    // opened the enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted, so the output holds only the keys that were set, and
    if (object.getArea_type() != null) {
      jsonGenerator.writeStringField("area_type", object.getArea_type());
    }

    if (object.getArea_value() != null) {
      jsonGenerator.writeStringField("area_value", object.getArea_value());
    }

    if (object.getBathroom() != null) {
      jsonGenerator.writeStringField("bathroom", object.getBathroom());
    }

    if (object.getBedroom() != null) {
      jsonGenerator.writeStringField("bedroom", object.getBedroom());
    }

    if (object.getSpecial_condition() != null) {
      jsonGenerator.writeStringField("special_condition", object.getSpecial_condition());
    }

    if (object.getFilter() != null) {
      jsonGenerator.writeStringField("filter", object.getFilter());
    }

    if (object.getPart_of_strata() != null) {
      jsonGenerator.writeStringField("part_of_strata", object.getPart_of_strata());
    }

    // Example: with only bedroom "2" and property_id "7" set and writeStartAndEnd true, the output
    // is {"bedroom":"2","property_id":"7"}.
    if (object.getProperty_id() != null) {
      jsonGenerator.writeStringField("property_id", object.getProperty_id());
    }

    if (object.getProperty_type_id() != null) {
      jsonGenerator.writeStringField("property_type_id", object.getProperty_type_id());
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
