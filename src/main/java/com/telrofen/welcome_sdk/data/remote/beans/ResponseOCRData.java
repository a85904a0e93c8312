package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Response bean. The data read from the front and back of the ID and from a proof of address.
 */
public class ResponseOCRData implements IResponseDocumentScan {
    private final String fullName;
    private final String firstName;
    private final String middleName;
    private final String lastName;
    private final String givenNameMrz;
    private final String lastNameMrz;
    private final String gender;
    private final String address;
    private final ResponseAddressFields addressFields;
    private final ResponseAddressFields addressFieldsFromStatement;
    private final String issuingCountry;
    private final String birthDate;
    private final String curp;
    private final String cic;
    private final long registrationDate;
    private final long issueDate;
    private final long expirationDate;
    private final String claveDeElector;
    private final String numeroEmisionCredencial;
    private final String ocr;
    private final int notExtracted;
    private final Map<String, Object> extendedOcrJsonData = new HashMap<>();

    private ResponseOCRData(JSONObject json) {
        fullName = json.optString("fullName", null);
        firstName = json.optString("firstName", null);
        middleName = json.optString("middleName", null);
        lastName = json.optString("lastName", null);
        givenNameMrz = json.optString("givenNameMrz", null);
        lastNameMrz = json.optString("lastNameMrz", null);
        gender = json.optString("gender", null);
        address = json.optString("address", null);
        addressFields = ResponseAddressFields.from(json.optJSONObject("addressFields"));
        addressFieldsFromStatement = ResponseAddressFields.from(json.optJSONObject("addressFieldsFromStatement"));
        issuingCountry = json.optString("issuingCountry", null);
        birthDate = json.optString("birthDate", null);
        curp = json.optString("curp", null);
        cic = json.optString("cic", null);
        registrationDate = json.optLong("registrationDate");
        issueDate = json.optLong("issueDate");
        expirationDate = json.optLong("expirationDate");
        claveDeElector = json.optString("claveDeElector", null);
        numeroEmisionCredencial = json.optString("numeroEmisionCredencial", null);
        ocr = json.optString("ocr", null);
        notExtracted = json.optInt("notExtracted");
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extendedOcrJsonData.put(key, json.opt(key));
        }
    }

    public static ResponseOCRData parse(ResponseBody responseBody) throws IOException, JSONException {
        return new ResponseOCRData(new JSONObject(responseBody.string()));
    }

    public String getFullName() {
        return fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGivenNameMrz() {
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        return lastNameMrz;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public ResponseAddressFields getAddressFields() {
        return addressFields;
    }

    public ResponseAddressFields getAddressFieldsFromStatement() {
        return addressFieldsFromStatement;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCurp() {
        return curp;
    }

    public String getCic() {
        return cic;
    }

    /** Every field of the OCR response, by its JSON name. */
    public long getRegistrationDate() {
        return registrationDate;
    }

    public long getIssueDate() {
        return issueDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getClaveDeElector() {
        return claveDeElector;
    }

    public String getNumeroEmisionCredencial() {
        return numeroEmisionCredencial;
    }

    public String getOcr() {
        return ocr;
    }

    public int getNotExtracted() {
        return notExtracted;
    }

    public Map<String, Object> getExtendedOcrJsonData() {
        return extendedOcrJsonData;
    }

    /** The parts of an address. */
    public static class ResponseAddressFields {
        private final String street;
        private final String colony;
        private final String city;
        private final String state;
        private final String postalCode;

        private ResponseAddressFields(JSONObject json) {
            street = json.optString("street", null);
            colony = json.optString("colony", null);
            city = json.optString("city", null);
            state = json.optString("state", null);
            postalCode = json.optString("postalCode", null);
        }

        static ResponseAddressFields from(JSONObject json) {
            return json == null ? null : new ResponseAddressFields(json);
        }

        public String getStreet() {
            return street;
        }

        public String getColony() {
            return colony;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getPostalCode() {
            return postalCode;
        }
    }
}
