/*
 * Encodes and decodes text packets whose first character is the numeric type id and whose
 * remainder is the data. packetTypes maps type names to ids, and the static block fills
 * packetTypesById as its inverse so decoding can turn a digit back into a name.
 */
package com.bravirex.sdk_components.socket;

import engine.EnginePacket;
import engine.TextSink;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class EngineParser {
    public static final HashMap packetTypesById = new HashMap();
    public static final Map packetTypes = new EngineParser$1();
    public static final EnginePacket errorPacket = new EnginePacket("error", "parser error");

    static {
        for (Map.Entry<String, Integer> entry : (Set<Map.Entry<String, Integer>>) ((HashMap) packetTypes).entrySet()) {
            packetTypesById.put(entry.getValue(), entry.getKey());
        }
    }

    public static EnginePacket decodePacket(String encodedPacket) {
        int type;
        try {
            // the first character holds the packet type
            type = Character.getNumericValue(encodedPacket.charAt(0));
        } catch (IndexOutOfBoundsException unused) {
            type = -1;
        }
        // An empty string gives -1 from the catch, and so does a character with no numeric value;
        // these, and any id outside 0 to size minus 1, return the shared errorPacket. The check
        // assumes ids run contiguously from 0.
        if (type < 0 || type >= packetTypesById.size()) {
            return errorPacket;
        }
        // For example, 4hello decodes to the name registered for id 4 with data hello, while a
        // lone 4 gets null data.
        if (encodedPacket.length() > 1) {
            return new EnginePacket((String) packetTypesById.get(type), encodedPacket.substring(1));
        }
        return new EnginePacket((String) packetTypesById.get(type), null);
    }

    public static void encodePacket(EnginePacket packet, TextSink callback) {
        Object obj = packet.data;
        // Binary data is written raw, with no type prefix.
        if (obj instanceof byte[]) {
            callback.write((byte[]) obj);
            return;
        }
        // The type id comes first, then the data: a type whose id is 4 with data hi writes 4hi.
        // Null data writes the id alone, and an unregistered type writes the text null.
        String binaryData = String.valueOf(packetTypes.get(packet.type));
        Object obj2 = packet.data;
        if (obj2 != null) {
            binaryData = binaryData + String.valueOf(obj2);
        }
        callback.write(binaryData);
    }
}
