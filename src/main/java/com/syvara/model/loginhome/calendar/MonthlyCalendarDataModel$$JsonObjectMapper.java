/*
 * Converts MonthlyCalendarDataModel to and from JSON, one calendar day entry with four string
 * values. parse steps through a single object and sends each key to parseField, which keeps the
 * four known keys as text and ignores the rest. serialize writes only the values that are not
 * null. A numeric "appointment_count" of 3 is therefore stored and written back as the string "3".
 */
package com.syvara.model.loginhome.calendar;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MonthlyCalendarDataModel$$JsonObjectMapper
    extends JsonMapper<MonthlyCalendarDataModel> {
  @Override
  public MonthlyCalendarDataModel parse(JsonParser jsonParser) throws IOException {
    MonthlyCalendarDataModel instance = new MonthlyCalendarDataModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, as a JSON null inside an array, makes parse return null instead of an
    // empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, keeping the parser on field
      // boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MonthlyCalendarDataModel instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // A JSON null, object or array under a known key stores null, because getValueAsString is
    // given null as its default.
    if ("appointment_count".equals(fieldName)) {
      instance.setAppointment_count(jsonParser.getValueAsString(null));
    } else if ("appointment_type".equals(fieldName)) {
      instance.setAppointment_type(jsonParser.getValueAsString(null));
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("tenant_confirmed".equals(fieldName)) {
      instance.setTenant_confirmed(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(MonthlyCalendarDataModel object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // When false, the caller owns the surrounding braces and these fields join its open object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAppointment_count() != null) {
      jsonGenerator.writeStringField("appointment_count", object.getAppointment_count());
    }
    if (object.getAppointment_type() != null) {
      jsonGenerator.writeStringField("appointment_type", object.getAppointment_type());
    }
    if (object.getDate() != null) {
      jsonGenerator.writeStringField("date", object.getDate());
    }
    if (object.getTenant_confirmed() != null) {
      jsonGenerator.writeStringField("tenant_confirmed", object.getTenant_confirmed());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
