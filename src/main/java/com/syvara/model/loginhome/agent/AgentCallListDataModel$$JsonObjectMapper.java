/*
 * Maps one AgentCallListDataModel to and from a JSON object holding three string keys. parse
 * checks for an opening object and feeds each key's value to parseField. serialize writes back
 * only the keys whose values are not null.
 */
package com.syvara.model.loginhome.agent;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgentCallListDataModel$$JsonObjectMapper extends JsonMapper<AgentCallListDataModel> {
  @Override
  public AgentCallListDataModel parse(JsonParser jsonParser) throws IOException {
    AgentCallListDataModel instance = new AgentCallListDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, for example an array element that is null, yields null rather than an
      // empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unknown key's nested object or array so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgentCallListDataModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("email".equals(fieldName)) {
      // A JSON null, object or array gives null, while a number such as 5 is kept as the text "5".
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("full_name".equals(fieldName)) {
      instance.setFull_name(jsonParser.getValueAsString(null));
    } else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AgentCallListDataModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string key is written only when set, so a key missing on read is also missing on write.
    // Passing writeStartAndEnd false writes bare fields into the caller's open object.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getFull_name() != null) {
      jsonGenerator.writeStringField("full_name", object.getFull_name());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
