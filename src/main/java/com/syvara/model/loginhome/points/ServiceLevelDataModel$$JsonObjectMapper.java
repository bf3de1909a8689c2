/*
 * Converts ServiceLevelDataModel between JSON and objects for LoganSquare. parse moves to the
 * object's opening brace, then for each field advances onto the value and lets parseField copy
 * name or service_type_id as text. serialize writes the two strings and skips nulls.
 */
package com.syvara.model.loginhome.points;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ServiceLevelDataModel$$JsonObjectMapper extends JsonMapper<ServiceLevelDataModel> {
  @Override
  public ServiceLevelDataModel parse(JsonParser jsonParser) throws IOException {
    ServiceLevelDataModel instance = new ServiceLevelDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object returns null. skipChildren first steps over an array so the
    // stream is left after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed for unknown fields holding objects or arrays, which parseField does not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ServiceLevelDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("service_type_id".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null, so the property is set to null.
      instance.setService_type_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ServiceLevelDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getService_type_id() != null) {
      jsonGenerator.writeStringField("service_type_id", object.getService_type_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
