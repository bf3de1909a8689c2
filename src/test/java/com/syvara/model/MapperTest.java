/*
 * Checks LoganSquare's JSON mapping of two models with plain JUnit and no Android runtime. The
 * first test parses a status wrapper with a list, serializes it and parses the result, so a field
 * lost in either direction fails an assert. The second test checks that the JSON key "short" is
 * read into the short name and written back under that key.
 */
package com.syvara.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.syvara.model.common.ISDData;
import com.syvara.model.loginhome.agent.AgentCallListModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapperTest {

    @Test
    public void wrapperWithListSurvivesRoundTrip() throws Exception {
        String json = "{\"status\":true,\"error\":0,\"message\":\"ok\",\"data\":["
                + "{\"full_name\":\"Ann Lee\",\"mobile\":\"111\",\"email\":\"ann@example.com\"},"
                + "{\"full_name\":\"Bob Roy\",\"mobile\":\"222\",\"email\":\"bob@example.com\"}]}";
        AgentCallListModel first = LoganSquare.parse(json, AgentCallListModel.class);
        // Parsing the serialized text rather than the original JSON is what exercises the writer.
        AgentCallListModel model = LoganSquare.parse(LoganSquare.serialize(first), AgentCallListModel.class);

        assertTrue(model.isStatus());
        assertEquals("ok", model.getMessage());
        assertEquals(2, model.getData().size());
        assertEquals("Ann Lee", model.getData().get(0).getFull_name());
        assertEquals("111", model.getData().get(0).getMobile());
        assertEquals("bob@example.com", model.getData().get(1).getEmail());
    }

    @Test
    public void isdShortKeyMapsToShortName() throws Exception {
        ISDData data = LoganSquare.parse("{\"isd_code\":\"+1\",\"short\":\"CA\"}", ISDData.class);
        assertEquals("CA", data.getShortName());
        // Checks the written key as well as the value, so output that used a different key name
        // would fail.
        assertTrue(LoganSquare.serialize(data).contains("\"short\":\"CA\""));
    }
}
