/*
 * Tests the two processor chains built by ProcessorFactory, checking the Avro records that process
 * returns and the schema text from getSchemaStr. The offline tests share one parameter JSON that
 * matches digits into num and splits on a literal pipe into user and phone. The JSON chain takes
 * its fields from a sample object. Other cases cover too few split pieces, unknown keys, regex
 * misses and AES encryption of chosen fields.
 */
package com.b3434;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.b3434.Factory.ProcessorFactory;
import com.b3434.Processor.Processor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericRecord;
import org.junit.Test;

public class ProcessorFactoryTest {
    /**
     * The object is left without its closing brace so offline can append extra keys. Java's four
     * backslashes leave two in the JSON text, which parse to the regexes \d+ and \|.
     */
    static final String OFFLINE = "{'topic':'log','isAllString':true,'isRegexed':true,"
            + "'fieldRegex':['\\\\d+'],'filedNameRegexed':['num'],"
            + "'isSplited':true,'splitSymbol':'\\\\|','filedNameSplitedList':['user','phone']";

    static Processor offline(String more) {
        return ProcessorFactory.createOfflineProcessor(OFFLINE + more + "}");
    }

    @Test
    public void offlineChainKeepsMatchesAndSplits() {
        GenericRecord record = offline("").process("alice|138");

        assertEquals("alice|138", record.get("originstr"));
        assertEquals("138", record.get("num"));
        assertEquals("alice", record.get("user"));
        assertEquals("138", record.get("phone"));
    }

    @Test
    public void jsonChainWritesEachKeyAsStringField() {
        Processor processor = ProcessorFactory.createJsonProcessor("{'topic':'events'}", "{'user':'a','age':1}");
        // getSchemaStr is static and takes no processor, so it is read straight after the create
        // call.
        Schema schema = new Schema.Parser().parse(ProcessorFactory.getSchemaStr());

        // The full name is com.taotie.json followed by the topic.
        assertEquals("com.taotie.json.events", schema.getFullName());
        // The sample gave age as the number 1, yet the field is typed as string, so 42 comes back
        // as "42".
        assertEquals(Schema.Type.STRING, schema.getField("age").schema().getType());
        GenericRecord record = processor.process("{'user':'bob','age':42}");
        assertEquals("bob", record.get("user"));
        assertEquals("42", record.get("age"));
        assertNull(processor.process("{'user':'carol'}").get("age"));
    }

    @Test
    public void chainRules() {
        // The split symbol is a regex: an unescaped "|" splits between every character.
        Processor bare = ProcessorFactory.createOfflineProcessor(
                "{'topic':'log','isSplited':true,'splitSymbol':'|','filedNameSplitedList':['a','b']}");
        GenericRecord pieces = bare.process("xy|z");
        assertEquals("x", pieces.get("a"));
        assertEquals("y", pieces.get("b"));

        // "alice" has no pipe, so the second field name has no piece to take.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> offline("").process("alice"));

        Processor json = ProcessorFactory.createJsonProcessor("{'topic':'events'}", "{'user':'a'}");
        assertThrows(AvroRuntimeException.class, () -> json.process("{'user':'b','extra':'c'}"));

        Processor regexed = offline("");
        regexed.process("alice|138");
        // This line has no digits, so num is null rather than the value from the previous call.
        assertNull(regexed.process("alice|bob").get("num"));
    }

    @Test
    public void encryptsNamedFieldsOnly() throws Exception {
        String key = "0123456789abcdef";
        GenericRecord record = offline(",'isEncrypted':true,'filedNameEncryptedList':['phone'],"
                + "'AESPriKey':'" + key + "'").process("alice|138");

        // Decrypts with the same default "AES" transformation to prove the round trip.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        String phone = (String) record.get("phone");
        assertNotEquals("138", phone);
        assertEquals("138", new String(cipher.doFinal(Base64.getDecoder().decode(phone)), "UTF-8"));
        assertEquals("alice", record.get("user"));

        // A key of a wrong length fails inside the loop, and the caller is told.
        Processor badKey = offline(",'isEncrypted':true,'filedNameEncryptedList':['phone'],"
                + "'AESPriKey':'short'");
        assertThrows(IllegalStateException.class, () -> badKey.process("alice|138"));
    }
}
