/*
 * Outermost offline layer. It lets the inner chain fill the record, then replaces each field named
 * in the encrypted-field list with its AES-encrypted form. The key is the configured string's
 * bytes, Base64-encoded before being handed to the helper, so the same key text always yields the
 * same helper input.
 */
package com.b3434.Processor;

import com.b3434.Utils.AESEncryptHelper;
import com.b3434.Utils.Base64Utils;

import java.util.List;

import org.apache.avro.generic.GenericRecord;

public class EncryptProcessor extends Processor {
    Processor processor;
    public EncryptProcessor(Processor processor) {
        this.processor=processor;
        this.parameter=processor.parameter;
    }

    @Override
    public GenericRecord process(String originStr) {
        dataMap=processor.process(originStr);

        List<String> fieldNameToEncrypt=parameter.getFiledNameEncryptedList();
        String key =parameter.getAESPriKey();

        for (String it:fieldNameToEncrypt){
            try {
                // Null or absent fields are skipped; a failure on one field throws, so no record
                // goes out with that field unencrypted.
                if (dataMap.get(it)!=null){
                    // The cast assumes string values, which holds because every schema field is
                    // declared as string.
                    dataMap.put(it, AESEncryptHelper.aesEncrypt((String) dataMap.get(it), Base64Utils.encode(key.getBytes()),"UTF-8"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot encrypt field "+it, e);
            }
        }
        return dataMap;
    }


}
