// Stand-in for an AnyThink (TopOn) SDK internal class, com.anythink.expressad.exoplayer.d.q_2,
// which the merged Crashlytics report reader (com.applovin.exoplayer2.e.h.j_2) hands to
// CrashlyticsSupport.readList as the parser of one stack frame.
package com.anythink.expressad.exoplayer.d

import android.util.JsonReader
import android.util.JsonToken

/** Parser of one stack-frame JSON object. */
class q_2 : app.media.CrashlyticsSupport.JsonParser {
    /** Reads one JSON object and returns its fields by name: strings, numbers (Long or Double), booleans, null. */
    override fun parse(reader: JsonReader): Any {
        val fields = LinkedHashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            fields[name] = when (reader.peek()) {
                JsonToken.STRING -> reader.nextString()
                JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
                JsonToken.BOOLEAN -> reader.nextBoolean()
                JsonToken.NULL -> reader.nextNull().let { null }
                else -> reader.skipValue().let { null }
            }
        }
        reader.endObject()
        return fields
    }
}
