/*
 * Builds a fixed in-memory table of ISO 4217 currency entries the first time the class is
 * initialized, and answers lookups against it. Each entry pairs a country or body name with a
 * currency name, a three-letter alphabetic code, a numeric code and a minor-unit count. The static
 * block registers every entry in two maps, one keyed by alphabetic code and one keyed by numeric
 * code. Many countries share a currency, so a later registration replaces an earlier one under the
 * same key, and each key ends up holding the last entry written for it. Callers reach the table
 * through fromNumericCode and then read the alphabetic code and minor units from the entry it
 * returns.
 */
package com.garlaro.hce_wallet.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * ISO 4217 currency entries, indexed by alphabetic and numeric code.
 */
public final class CurrencyCode {

    /**
     * Maps each alphabetic code, exactly as written, to an entry; String keys compare with equals,
     * so "EUR" matches and "eur" does not. This declaration and the one below must stay above the
     * static block. Java runs static initializers in text order and rejects a simple-name use of a
     * static field that is declared later in the class. Entries that share a code collapse into
     * one key and the last put wins: after the block, "EUR" holds the Vatican City State entry and
     * "USD" holds the VIRGIN ISLANDS (US) entry.
     */
    private static final Map<String, CurrencyCode> codesByAlpha = new HashMap<>();
    /**
     * Maps the numeric code, boxed to Integer, to an entry; only the static block writes to it and
     * fromNumericCode reads it. HashMap allows one null key, so every row built with a null
     * numeric code lands on that single slot, and each such row overwrites the previous one.
     * Shared codes also keep only their last writer: 978 ends on the Vatican City State row, 950
     * on GABON, 952 on TOGO, 36 on TUVALU and 554 on TOKELAU.
     */
    private static final Map<Integer, CurrencyCode> codesByNumeric = new HashMap<>();

    /**
     * Holds the country, territory or body the row was listed under. Rows that share a currency
     * differ only here, for example FRANCE and GERMANY both carry "EUR", 978 and 2. This value is
     * not part of either map key, so two rows with different country text but the same codes still
     * replace each other in both maps.
     */
    private String countryName;
    /**
     * Holds the currency's display name as given in the row. Several rows repeat the same text,
     * such as "Euro" or "US Dollar", and the class never uses it to decide anything.
     */
    private String currencyName;
    /**
     * Key into codesByAlpha, normally three uppercase letters. The rows for places with no
     * universal currency pass the four-character text "null" rather than a Java null, so the
     * alphabetic map holds a real string key "null". That key keeps only the last such row, SOUTH
     * GEORGIA AND THE SOUTH SANDWICH ISLANDS.
     */
    private String alphaCode;
    /**
     * Boxed Integer so a row can carry no numeric code at all; the no-currency rows and the
     * UIC-Franc row pass null. Values are written as plain decimal numbers without the leading
     * zeros of the three-digit ISO form, so ISO "036" is stored as 36 and "008" as 8.
     */
    private Integer numericCode;
    /**
     * Number of decimal digits between the major and minor unit, as ISO 4217 defines it. With 2,
     * as for USD, an amount of 1999 minor units is 19.99; with 3, as for BHD, the same 1999 is
     * 1.999; with 0, as for JPY, it stays 1999. Units with no decimal meaning, such as gold or the
     * SDR, pass null here.
     */
    private Integer minorUnits;

    static {
        // Each row follows the same three steps: build the entry, put it under its alphabetic
        // code, then put it under its numeric code. Both puts are needed to keep the two maps in
        // step, and the row order within this block decides which of several rows sharing a code
        // survives. Every row adds bytecode to this one static initializer. The JVM caps a
        // method's code at 65535 bytes, so a much longer table can fail to compile with a "code
        // too large" error.
        CurrencyCode AFGHANISTAN = new CurrencyCode("AFGHANISTAN", "Afghani", "AFN", 971, 2);
        codesByAlpha.put(AFGHANISTAN.alphaCode, AFGHANISTAN);
        codesByNumeric.put(AFGHANISTAN.numericCode, AFGHANISTAN);

        // The local name uses a non-ASCII letter, which Java accepts in identifiers. The compiler
        // must read this file in the same encoding it was saved in, or these names will not parse.
        // The country text is written as Unicode escapes that javac turns into characters before
        // parsing, and the result is stored unchanged. This is the first "EUR"/978 row, and
        // ANDORRA replaces it in both maps a few rows later.
        CurrencyCode ÅLAND_ISLANDS= new CurrencyCode("\u00c3\u2026LAND ISLANDS", "Euro", "EUR", 978, 2);
        codesByAlpha.put(ÅLAND_ISLANDS.alphaCode, ÅLAND_ISLANDS);
        codesByNumeric.put(ÅLAND_ISLANDS.numericCode, ÅLAND_ISLANDS);

        // The numeric code is written as 8, not 008. In Java a leading zero makes an octal
        // literal, and 008 does not compile because 8 is not an octal digit. A caller holding the
        // text "008" gets 8 from Integer.parseInt, which matches this key.
        CurrencyCode ALBANIA = new CurrencyCode("ALBANIA", "Lek", "ALL", 8, 2);
        codesByAlpha.put(ALBANIA.alphaCode, ALBANIA);
        codesByNumeric.put(ALBANIA.numericCode, ALBANIA);

        // Written as 12 and not 012, because the octal literal 012 equals 10 and would file the
        // entry under a different number. The same rule applies to every code below 100 in this
        // block, such as 36, 44, 48, 50, 52 and 60.
        CurrencyCode ALGERIA = new CurrencyCode("ALGERIA", "Algerian Dinar", "DZD", 12, 2);
        codesByAlpha.put(ALGERIA.alphaCode, ALGERIA);
        codesByNumeric.put(ALGERIA.numericCode, ALGERIA);

        // First of the rows that carry "USD" and 840; the last of them in the block, VIRGIN
        // ISLANDS (US), is the one left in both maps. Every USD row carries 2 minor units, so
        // fromNumericCode(840) gives "USD" and 2 through the public getters whichever row wins.
        CurrencyCode AMERICAN_SAMOA = new CurrencyCode("AMERICAN SAMOA", "US Dollar", "USD", 840, 2);
        codesByAlpha.put(AMERICAN_SAMOA.alphaCode, AMERICAN_SAMOA);
        codesByNumeric.put(AMERICAN_SAMOA.numericCode, AMERICAN_SAMOA);

        // HashMap.put returns the value it replaced, here the ÅLAND ISLANDS row, and the block
        // discards it. That row is then referenced by neither map, so once the block ends nothing
        // in the class can reach it.
        CurrencyCode ANDORRA = new CurrencyCode("ANDORRA", "Euro", "EUR", 978, 2);
        codesByAlpha.put(ANDORRA.alphaCode, ANDORRA);
        codesByNumeric.put(ANDORRA.numericCode, ANDORRA);

        CurrencyCode ANGOLA = new CurrencyCode("ANGOLA", "Kwanza", "AOA", 973, 2);
        codesByAlpha.put(ANGOLA.alphaCode, ANGOLA);
        codesByNumeric.put(ANGOLA.numericCode, ANGOLA);

        CurrencyCode ANGUILLA = new CurrencyCode("ANGUILLA", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put(ANGUILLA.alphaCode, ANGUILLA);
        codesByNumeric.put(ANGUILLA.numericCode, ANGUILLA);

        // Stores the text "null" in the alphabetic map and a real null key in the numeric map.
        // fromNumericCode takes a primitive int, so it never looks up the null key. PALESTINIAN
        // TERRITORY and SOUTH GEORGIA later overwrite this row under both of its keys.
        CurrencyCode ANTARCTICA = new CurrencyCode("ANTARCTICA", "No universal currency", "null", null, null);
        codesByAlpha.put(ANTARCTICA.alphaCode, ANTARCTICA);
        codesByNumeric.put(ANTARCTICA.numericCode, ANTARCTICA);

        CurrencyCode ANTIGUA_AND_BARBUDA = new CurrencyCode("ANTIGUA AND BARBUDA", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put(ANTIGUA_AND_BARBUDA.alphaCode, ANTIGUA_AND_BARBUDA);
        codesByNumeric.put(ANTIGUA_AND_BARBUDA.numericCode, ANTIGUA_AND_BARBUDA);

        CurrencyCode ARGENTINA = new CurrencyCode("ARGENTINA", "Argentine Peso", "ARS", 32, 2);
        codesByAlpha.put(ARGENTINA.alphaCode, ARGENTINA);
        codesByNumeric.put(ARGENTINA.numericCode, ARGENTINA);

        CurrencyCode ARMENIA = new CurrencyCode("ARMENIA", "Armenian Dram", "AMD", 51, 2);
        codesByAlpha.put(ARMENIA.alphaCode, ARMENIA);
        codesByNumeric.put(ARMENIA.numericCode, ARMENIA);

        CurrencyCode ARUBA = new CurrencyCode("ARUBA", "Aruban Florin", "AWG", 533, 2);
        codesByAlpha.put(ARUBA.alphaCode, ARUBA);
        codesByNumeric.put(ARUBA.numericCode, ARUBA);

        CurrencyCode AUSTRALIA = new CurrencyCode("AUSTRALIA", "Australian Dollar", "AUD", 36, 2);
        codesByAlpha.put(AUSTRALIA.alphaCode, AUSTRALIA);
        codesByNumeric.put(AUSTRALIA.numericCode, AUSTRALIA);

        CurrencyCode AUSTRIA = new CurrencyCode("AUSTRIA", "Euro", "EUR", 978, 2);
        codesByAlpha.put(AUSTRIA.alphaCode, AUSTRIA);
        codesByNumeric.put(AUSTRIA.numericCode, AUSTRIA);

        CurrencyCode AZERBAIJAN = new CurrencyCode("AZERBAIJAN", "Azerbaijanian Manat", "AZN", 944, 2);
        codesByAlpha.put(AZERBAIJAN.alphaCode, AZERBAIJAN);
        codesByNumeric.put(AZERBAIJAN.numericCode, AZERBAIJAN);

        CurrencyCode BAHAMAS = new CurrencyCode("BAHAMAS", "Bahamian Dollar", "BSD", 44, 2);
        codesByAlpha.put(BAHAMAS.alphaCode, BAHAMAS);
        codesByNumeric.put(BAHAMAS.numericCode, BAHAMAS);

        // Three minor units: 1500 minor units is 1.500, not 15.00. Code that assumes two decimals
        // for every currency would misplace the point for this row and for IRAQ, JORDAN, KUWAIT,
        // LIBYAN ARAB JAMAHIRIYA, OMAN and TUNISIA.
        CurrencyCode BAHRAIN = new CurrencyCode("BAHRAIN", "Bahraini Dinar", "BHD", 48, 3);
        codesByAlpha.put(BAHRAIN.alphaCode, BAHRAIN);
        codesByNumeric.put(BAHRAIN.numericCode, BAHRAIN);

        CurrencyCode BANGLADESH = new CurrencyCode("BANGLADESH", "Taka", "BDT", 50, 2);
        codesByAlpha.put(BANGLADESH.alphaCode, BANGLADESH);
        codesByNumeric.put(BANGLADESH.numericCode, BANGLADESH);

        CurrencyCode BARBADOS = new CurrencyCode("BARBADOS", "Barbados Dollar", "BBD", 52, 2);
        codesByAlpha.put(BARBADOS.alphaCode, BARBADOS);
        codesByNumeric.put(BARBADOS.numericCode, BARBADOS);

        // Zero minor units, so an amount in minor units already equals the whole-unit amount: 250
        // stays 250. Scaling such a value by 10 to the power of minorUnits gives 1, so the amount
        // is unchanged.
        CurrencyCode BELARUS = new CurrencyCode("BELARUS", "Belarussian Ruble", "BYR", 974, 0);
        codesByAlpha.put(BELARUS.alphaCode, BELARUS);
        codesByNumeric.put(BELARUS.numericCode, BELARUS);

        CurrencyCode BELGIUM = new CurrencyCode("BELGIUM", "Euro", "EUR", 978, 2);
        codesByAlpha.put(BELGIUM.alphaCode, BELGIUM);
        codesByNumeric.put(BELGIUM.numericCode, BELGIUM);

        CurrencyCode BELIZE = new CurrencyCode("BELIZE", "Belize Dollar", "BZD", 84, 2);
        codesByAlpha.put(BELIZE.alphaCode, BELIZE);
        codesByNumeric.put(BELIZE.numericCode, BELIZE);

        // First of the "XOF"/952 rows, all of which carry 0 minor units. The later rows for
        // BURKINA FASO, CÔTE D'IVOIRE, GUINEA-BISSAU, MALI, NIGER, SENEGAL and TOGO overwrite it,
        // and TOGO ends as the stored entry.
        CurrencyCode BENIN = new CurrencyCode("BENIN", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put(BENIN.alphaCode, BENIN);
        codesByNumeric.put(BENIN.numericCode, BENIN);

        CurrencyCode BERMUDA = new CurrencyCode("BERMUDA", "Bermudian Dollar", "BMD", 60, 2);
        codesByAlpha.put(BERMUDA.alphaCode, BERMUDA);
        codesByNumeric.put(BERMUDA.numericCode, BERMUDA);

        // The _1 and _2 suffixes only keep the local variable names in this block distinct. The
        // maps key by currency code, not country, so BHUTAN_1 and BHUTAN_2 do not collide.
        // BHUTAN_1 is later replaced under "INR" and 356 by the INDIA row.
        CurrencyCode BHUTAN_1 = new CurrencyCode("BHUTAN", "Indian Rupee", "INR", 356, 2);
        codesByAlpha.put(BHUTAN_1.alphaCode, BHUTAN_1);
        codesByNumeric.put(BHUTAN_1.numericCode, BHUTAN_1);

        // "BTN"/64 appears in no other row, so this entry stays in both maps and
        // fromNumericCode(64) returns it.
        CurrencyCode BHUTAN_2 = new CurrencyCode("BHUTAN", "Ngultrum", "BTN", 64, 2);
        codesByAlpha.put( BHUTAN_2.alphaCode,  BHUTAN_2);
        codesByNumeric.put( BHUTAN_2.numericCode,  BHUTAN_2);

        // Both Bolivia rows survive because their codes, "BOB"/68 and "BOV"/984, differ. A country
        // with several currencies gets one row per currency, and a numeric lookup finds a row only
        // through its own code.
        CurrencyCode BOLIVIA_1 = new CurrencyCode("BOLIVIA, PLURINATIONAL STATE OF", "Boliviano", "BOB", 68, 2);
        codesByAlpha.put( BOLIVIA_1.alphaCode,  BOLIVIA_1);
        codesByNumeric.put( BOLIVIA_1.numericCode,  BOLIVIA_1);

        CurrencyCode BOLIVIA_2 = new CurrencyCode("BOLIVIA, PLURINATIONAL STATE OF", "Mvdol", "BOV", 984, 2);
        codesByAlpha.put( BOLIVIA_2.alphaCode,  BOLIVIA_2);
        codesByNumeric.put( BOLIVIA_2.numericCode,  BOLIVIA_2);

        CurrencyCode BONAIRE = new CurrencyCode("BONAIRE, SINT EUSTATIUS AND SABA", "US Dollar", "USD", 840, 2);
        codesByAlpha.put(BONAIRE.alphaCode, BONAIRE);
        codesByNumeric.put(BONAIRE.numericCode, BONAIRE);

        // The local variables in this block go out of scope when the block ends. After that, an
        // entry stays reachable only while one of the two maps still refers to it. Rows that were
        // replaced in both maps, such as the earlier EUR rows, can then be garbage-collected.
        CurrencyCode BOSNIA = new CurrencyCode("BOSNIA & HERZEGOVINA", "Convertible Mark", "BAM", 977, 2);
        codesByAlpha.put( BOSNIA.alphaCode,  BOSNIA);
        codesByNumeric.put( BOSNIA.numericCode,  BOSNIA);

        CurrencyCode BOTSWANA = new CurrencyCode("BOTSWANA", "Pula", "BWP", 72, 2);
        codesByAlpha.put( BOTSWANA.alphaCode,  BOTSWANA);
        codesByNumeric.put( BOTSWANA.numericCode,  BOTSWANA);

        // Shares "NOK"/578 with NORWAY and SVALBARD AND JAN MAYEN. Each is written in turn and
        // SVALBARD AND JAN MAYEN ends as the stored entry for both keys.
        CurrencyCode BOUVET_ISLAND = new CurrencyCode("BOUVET ISLAND", "Norwegian Krone", "NOK", 578, 2);
        codesByAlpha.put( BOUVET_ISLAND.alphaCode,  BOUVET_ISLAND);
        codesByNumeric.put( BOUVET_ISLAND.numericCode,  BOUVET_ISLAND);

        CurrencyCode BRAZIL = new CurrencyCode("BRAZIL", "Brazilian Real", "BRL", 986, 2);
        codesByAlpha.put( BRAZIL.alphaCode,  BRAZIL);
        codesByNumeric.put( BRAZIL.numericCode,  BRAZIL);

        CurrencyCode BRITISH_INDIAN_OCEAN_TERRITORY = new CurrencyCode("BRITISH INDIAN OCEAN TERRITORY", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( BRITISH_INDIAN_OCEAN_TERRITORY.alphaCode,  BRITISH_INDIAN_OCEAN_TERRITORY);
        codesByNumeric.put( BRITISH_INDIAN_OCEAN_TERRITORY.numericCode,  BRITISH_INDIAN_OCEAN_TERRITORY);

        CurrencyCode BRUNEI= new CurrencyCode("BRUNEI DARUSSALAM", "Brunei Dollar", "BND", 96, 2);
        codesByAlpha.put( BRUNEI.alphaCode,  BRUNEI);
        codesByNumeric.put( BRUNEI.numericCode,  BRUNEI);

        CurrencyCode BULGARIA = new CurrencyCode("BULGARIA", "Bulgarian Lev", "BGN", 975, 2);
        codesByAlpha.put( BULGARIA.alphaCode,  BULGARIA);
        codesByNumeric.put( BULGARIA.numericCode,  BULGARIA);

        CurrencyCode BURKINA_FASO = new CurrencyCode("BURKINA FASO", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( BURKINA_FASO.alphaCode,  BURKINA_FASO);
        codesByNumeric.put( BURKINA_FASO.numericCode,  BURKINA_FASO);

        CurrencyCode BURUNDI = new CurrencyCode("BURUNDI", "Burundi Franc", "BIF", 108, 0);
        codesByAlpha.put( BURUNDI.alphaCode,  BURUNDI);
        codesByNumeric.put( BURUNDI.numericCode,  BURUNDI);

        CurrencyCode CAMBODIA = new CurrencyCode("CAMBODIA", "Riel", "KHR", 116, 2);
        codesByAlpha.put( CAMBODIA.alphaCode,  CAMBODIA);
        codesByNumeric.put( CAMBODIA.numericCode,  CAMBODIA);

        // First "XAF"/950 row; CENTRAL AFRICAN REPUBLIC, CHAD, CONGO, EQUATORIAL GUINEA and GABON
        // follow with the same codes and 0 minor units, so GABON is left in both maps.
        CurrencyCode CAMEROON = new CurrencyCode("CAMEROON", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( CAMEROON.alphaCode,  CAMEROON);
        codesByNumeric.put( CAMEROON.numericCode,  CAMEROON);

        CurrencyCode CANADA = new CurrencyCode("CANADA", "Canadian Dollar", "CAD", 124, 2);
        codesByAlpha.put( CANADA.alphaCode,  CANADA);
        codesByNumeric.put( CANADA.numericCode,  CANADA);

        CurrencyCode CAPE_VERDE = new CurrencyCode("CAPE VERDE", "Cape Verde Escudo", "CVE", 132, 2);
        codesByAlpha.put( CAPE_VERDE.alphaCode,  CAPE_VERDE);
        codesByNumeric.put( CAPE_VERDE.numericCode,  CAPE_VERDE);

        CurrencyCode CAYMAN_ISLANDS = new CurrencyCode("CAYMAN ISLANDS", "Cayman Islands Dollar", "KYD", 136, 2);
        codesByAlpha.put( CAYMAN_ISLANDS.alphaCode,  CAYMAN_ISLANDS);
        codesByNumeric.put( CAYMAN_ISLANDS.numericCode,  CAYMAN_ISLANDS);

        CurrencyCode CENTRAL_AFRICAN_REPUBLIC = new CurrencyCode("CENTRAL AFRICAN REPUBLIC", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( CENTRAL_AFRICAN_REPUBLIC.alphaCode,  CENTRAL_AFRICAN_REPUBLIC);
        codesByNumeric.put( CENTRAL_AFRICAN_REPUBLIC.numericCode,  CENTRAL_AFRICAN_REPUBLIC);

        CurrencyCode CHAD = new CurrencyCode("CHAD", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( CHAD.alphaCode,  CHAD);
        codesByNumeric.put( CHAD.numericCode,  CHAD);

        // Chile's two rows use distinct codes, 152 and 990, so each can be found by number. Both
        // carry 0 minor units in this table, so an amount of 700 under either code is 700 whole
        // units.
        CurrencyCode CHILE_1 = new CurrencyCode("CHILE", "Chilean Peso", "CLP", 152, 0);
        codesByAlpha.put( CHILE_1.alphaCode,  CHILE_1);
        codesByNumeric.put( CHILE_1.numericCode,  CHILE_1);

        CurrencyCode CHILE_2 = new CurrencyCode("CHILE", "Unidades de fomento", "CLF", 990, 0);
        codesByAlpha.put( CHILE_2.alphaCode,  CHILE_2);
        codesByNumeric.put( CHILE_2.numericCode,  CHILE_2);

        CurrencyCode CHINA = new CurrencyCode("CHINA", "Yuan Renminbi", "CNY", 156, 2);
        codesByAlpha.put( CHINA.alphaCode,  CHINA);
        codesByNumeric.put( CHINA.numericCode,  CHINA);

        // Stored as 36, not the ISO text "036"; a caller must turn three-digit text into an int
        // before calling fromNumericCode, which leading zeros do not affect.
        CurrencyCode CHRISTMAS_ISLAND = new CurrencyCode("CHRISTMAS ISLAND", "Australian Dollar", "AUD", 36,2);
        codesByAlpha.put( CHRISTMAS_ISLAND.alphaCode,  CHRISTMAS_ISLAND);
        codesByNumeric.put( CHRISTMAS_ISLAND.numericCode,  CHRISTMAS_ISLAND);

        CurrencyCode COCOS_ISLANDS = new CurrencyCode("COCOS (KEELING) ISLANDS", "Australian Dollar", "AUD", 36,2);
        codesByAlpha.put( COCOS_ISLANDS.alphaCode,  COCOS_ISLANDS);
        codesByNumeric.put( COCOS_ISLANDS.numericCode,  COCOS_ISLANDS);

        // COP/170 and COU/970 are separate keys, so neither Colombia row replaces the other.
        CurrencyCode COLOMBIA_1 = new CurrencyCode("COLOMBIA", "Colombian Peso", "COP", 170,2);
        codesByAlpha.put( COLOMBIA_1.alphaCode, COLOMBIA_1);
        codesByNumeric.put( COLOMBIA_1.numericCode,  COLOMBIA_1);

        CurrencyCode COLOMBIA_2 = new CurrencyCode("COLOMBIA", "Unidad de Valor Real", "COU", 970,2);
        codesByAlpha.put( COLOMBIA_2.alphaCode, COLOMBIA_2);
        codesByNumeric.put( COLOMBIA_2.numericCode,  COLOMBIA_2);

        CurrencyCode COMOROS = new CurrencyCode("COMOROS", "Comoro Franc", "KMF", 174, 0);
        codesByAlpha.put( COMOROS.alphaCode,  COMOROS);
        codesByNumeric.put( COMOROS.numericCode,  COMOROS);

        CurrencyCode CONGO = new CurrencyCode("CONGO", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( CONGO.alphaCode,  CONGO);
        codesByNumeric.put( CONGO.numericCode,  CONGO);

        CurrencyCode CONGO_THE_DEMOCRATIC_REPUBLIC = new CurrencyCode("CONGO, THE DEMOCRATIC REPUBLIC OF", "Congolese Franc", "CDF", 976, 2);
        codesByAlpha.put( CONGO_THE_DEMOCRATIC_REPUBLIC.alphaCode,  CONGO_THE_DEMOCRATIC_REPUBLIC);
        codesByNumeric.put( CONGO_THE_DEMOCRATIC_REPUBLIC.numericCode,  CONGO_THE_DEMOCRATIC_REPUBLIC);

        CurrencyCode COOK_ISLANDS = new CurrencyCode("COOK ISLANDS", "New Zealand Dollar", "NZD", 554, 2);
        codesByAlpha.put(COOK_ISLANDS.alphaCode,  COOK_ISLANDS);
        codesByNumeric.put(COOK_ISLANDS.numericCode,  COOK_ISLANDS);

        CurrencyCode COSTA_RICA = new CurrencyCode("COSTA RICA", "Costa Rican Colon", "CRC", 188, 2);
        codesByAlpha.put(COSTA_RICA.alphaCode,  COSTA_RICA);
        codesByNumeric.put(COSTA_RICA.numericCode,  COSTA_RICA);

        // Another identifier with a non-ASCII letter, subject to the same source-encoding
        // requirement as the ÅLAND row. The country text is kept exactly as the escapes produce
        // it.
        CurrencyCode CÔTE_DIVOIRE = new CurrencyCode("C\u00c3\u201dTE D'IVOIRE", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( CÔTE_DIVOIRE.alphaCode,  CÔTE_DIVOIRE);
        codesByNumeric.put( CÔTE_DIVOIRE.numericCode,  CÔTE_DIVOIRE);

        CurrencyCode CROATIA = new CurrencyCode("CROATIA", "Croatian Kuna", "HRK", 191, 2);
        codesByAlpha.put( CROATIA.alphaCode,  CROATIA);
        codesByNumeric.put( CROATIA.numericCode,  CROATIA);

        // Cuba's rows use "CUP"/192 and "CUC"/931, so both stay in the maps.
        CurrencyCode CUBA_1 = new CurrencyCode("CUBA", "Cuban Peso", "CUP", 192, 2);
        codesByAlpha.put( CUBA_1.alphaCode,  CUBA_1);
        codesByNumeric.put( CUBA_1.numericCode,  CUBA_1);

        CurrencyCode CUBA_2 = new CurrencyCode("CUBA", "Peso Convertible", "CUC", 931, 2);
        codesByAlpha.put( CUBA_2.alphaCode,  CUBA_2);
        codesByNumeric.put( CUBA_2.numericCode,  CUBA_2);

        CurrencyCode CURACAO = new CurrencyCode("CURACAO", "Netherlands Antillean Guilder", "ANG", 532, 2);
        codesByAlpha.put( CURACAO.alphaCode,  CURACAO);
        codesByNumeric.put( CURACAO.numericCode,  CURACAO);

        CurrencyCode CYPRUS = new CurrencyCode("CYPRUS", "Euro", "EUR", 978, 2);
        codesByAlpha.put( CYPRUS.alphaCode,  CYPRUS);
        codesByNumeric.put( CYPRUS.numericCode,  CYPRUS);

        CurrencyCode CZECH_REPUBLIC = new CurrencyCode("CZECH REPUBLIC", "Czech Koruna", "CZK", 203, 2);
        codesByAlpha.put( CZECH_REPUBLIC.alphaCode,  CZECH_REPUBLIC);
        codesByNumeric.put( CZECH_REPUBLIC.numericCode,  CZECH_REPUBLIC);

        CurrencyCode DENMARK = new CurrencyCode("DENMARK", "Danish Krone", "DKK", 208, 2);
        codesByAlpha.put( DENMARK.alphaCode,  DENMARK);
        codesByNumeric.put( DENMARK.numericCode,  DENMARK);

        CurrencyCode DJIBOUTI = new CurrencyCode("DJIBOUTI", "Djibouti Franc", "DJF", 262, 0);
        codesByAlpha.put( DJIBOUTI.alphaCode,  DJIBOUTI);
        codesByNumeric.put( DJIBOUTI.numericCode,  DJIBOUTI);

        CurrencyCode DOMINICA = new CurrencyCode("DOMINICA", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( DOMINICA.alphaCode,  DOMINICA);
        codesByNumeric.put( DOMINICA.numericCode,  DOMINICA);

        CurrencyCode DOMINICAN_REPUBLIC = new CurrencyCode("DOMINICAN REPUBLIC", "Dominican Peso", "DOP", 214, 2);
        codesByAlpha.put( DOMINICAN_REPUBLIC.alphaCode,  DOMINICAN_REPUBLIC);
        codesByNumeric.put( DOMINICAN_REPUBLIC.numericCode,  DOMINICAN_REPUBLIC);

        CurrencyCode ECUADOR = new CurrencyCode("ECUADOR", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( ECUADOR.alphaCode,  ECUADOR);
        codesByNumeric.put( ECUADOR.numericCode,  ECUADOR);

        CurrencyCode EGYPT = new CurrencyCode("EGYPT", "Egyptian Pound", "EGP", 818, 2);
        codesByAlpha.put( EGYPT.alphaCode,  EGYPT);
        codesByNumeric.put( EGYPT.numericCode,  EGYPT);

        // EL SALVADOR_1 keeps "SVC"/222 to itself. EL_SALVADOR_2 adds one more "USD"/840 write,
        // which a later USD row overwrites.
        CurrencyCode EL_SALVADOR_1 = new CurrencyCode("EL SALVADOR", "El Salvador Colon", "SVC", 222, 2);
        codesByAlpha.put( EL_SALVADOR_1.alphaCode,  EL_SALVADOR_1);
        codesByNumeric.put( EL_SALVADOR_1.numericCode,  EL_SALVADOR_1);

        CurrencyCode EL_SALVADOR_2 = new CurrencyCode("EL SALVADOR", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( EL_SALVADOR_2.alphaCode,  EL_SALVADOR_2);
        codesByNumeric.put( EL_SALVADOR_2.numericCode,  EL_SALVADOR_2);

        CurrencyCode EQUATORIAL_GUINEA = new CurrencyCode("EQUATORIAL GUINEA", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( EQUATORIAL_GUINEA.alphaCode,  EQUATORIAL_GUINEA);
        codesByNumeric.put( EQUATORIAL_GUINEA.numericCode,  EQUATORIAL_GUINEA);

        CurrencyCode ERITREA = new CurrencyCode("ERITREA", "Nakfa", "ERN", 232, 2);
        codesByAlpha.put( ERITREA.alphaCode,  ERITREA);
        codesByNumeric.put( ERITREA.numericCode,  ERITREA);

        CurrencyCode ESTONIA = new CurrencyCode("ESTONIA", "Euro", "EUR", 978, 2);
        codesByAlpha.put( ESTONIA.alphaCode,  ESTONIA);
        codesByNumeric.put( ESTONIA.numericCode,  ESTONIA);

        CurrencyCode ETHIOPIA = new CurrencyCode("ETHIOPIA", "Ethiopian Birr", "ETB", 230, 2);
        codesByAlpha.put( ETHIOPIA.alphaCode,  ETHIOPIA);
        codesByNumeric.put( ETHIOPIA.numericCode,  ETHIOPIA);

        // One more "EUR"/978 row. Each such row only replaces the previous holder of the key, so
        // the table's size does not grow with these repeats.
        CurrencyCode EUROPEAN_UNION = new CurrencyCode("EUROPEAN UNION ", "Euro", "EUR", 978, 2);
        codesByAlpha.put( EUROPEAN_UNION.alphaCode,  EUROPEAN_UNION);
        codesByNumeric.put( EUROPEAN_UNION.numericCode,  EUROPEAN_UNION);

        CurrencyCode FALKLAND_ISLANDS_MALVINAS = new CurrencyCode("FALKLAND ISLANDS (MALVINAS)", "Falkland Islands Pound", "FKP", 238, 2);
        codesByAlpha.put( FALKLAND_ISLANDS_MALVINAS.alphaCode,  FALKLAND_ISLANDS_MALVINAS);
        codesByNumeric.put( FALKLAND_ISLANDS_MALVINAS.numericCode,  FALKLAND_ISLANDS_MALVINAS);

        CurrencyCode FAROE_ISLANDS = new CurrencyCode("FAROE ISLANDS", "Danish Krone", "DKK", 208, 2);
        codesByAlpha.put( FAROE_ISLANDS.alphaCode,  FAROE_ISLANDS);
        codesByNumeric.put( FAROE_ISLANDS.numericCode,  FAROE_ISLANDS);

        CurrencyCode FIJI = new CurrencyCode("FIJI", "Fiji Dollar", "FJD", 242, 2);
        codesByAlpha.put( FIJI.alphaCode,  FIJI);
        codesByNumeric.put( FIJI.numericCode,  FIJI);

        CurrencyCode FINLAND  = new CurrencyCode("FINLAND", "Euro", "EUR", 978, 2);
        codesByAlpha.put( FINLAND.alphaCode,  FINLAND);
        codesByNumeric.put( FINLAND.numericCode,  FINLAND);

        CurrencyCode FRANCE  = new CurrencyCode("FRANCE", "Euro", "EUR", 978, 2);
        codesByAlpha.put( FRANCE.alphaCode,  FRANCE);
        codesByNumeric.put( FRANCE.numericCode,  FRANCE);

        CurrencyCode FRENCH_GUIANA  = new CurrencyCode("FRENCH GUIANA", "Euro", "EUR", 978, 2);
        codesByAlpha.put( FRENCH_GUIANA.alphaCode,  FRENCH_GUIANA);
        codesByNumeric.put( FRENCH_GUIANA.numericCode,  FRENCH_GUIANA);

        CurrencyCode FRENCH_POLYNESIA  = new CurrencyCode("FRENCH POLYNESIA", "CFP Franc", "XPF", 953, 0);
        codesByAlpha.put( FRENCH_POLYNESIA.alphaCode,  FRENCH_POLYNESIA);
        codesByNumeric.put( FRENCH_POLYNESIA.numericCode,  FRENCH_POLYNESIA);

        CurrencyCode FRENCH_SOUTHERN_TERRITORIES  = new CurrencyCode("FRENCH SOUTHERN TERRITORIES", "Euro", "EUR", 978, 2);
        codesByAlpha.put( FRENCH_SOUTHERN_TERRITORIES.alphaCode,  FRENCH_SOUTHERN_TERRITORIES);
        codesByNumeric.put( FRENCH_SOUTHERN_TERRITORIES.numericCode,  FRENCH_SOUTHERN_TERRITORIES);

        CurrencyCode GABON  = new CurrencyCode("GABON", "CFA Franc BEAC", "XAF", 950, 0);
        codesByAlpha.put( GABON.alphaCode,  GABON);
        codesByNumeric.put( GABON.numericCode,  GABON);

        CurrencyCode GAMBIA = new CurrencyCode("GAMBIA", "Dalasi", "GMD", 270, 2);
        codesByAlpha.put( GAMBIA.alphaCode,  GAMBIA);
        codesByNumeric.put( GAMBIA.numericCode,  GAMBIA);

        CurrencyCode GEORGIA = new CurrencyCode("GEORGIA", "Lari", "GEL", 981, 2);
        codesByAlpha.put( GEORGIA.alphaCode,  GEORGIA);
        codesByNumeric.put( GEORGIA.numericCode,  GEORGIA);

        CurrencyCode GERMANY = new CurrencyCode("GERMANY", "Euro", "EUR", 978, 2);
        codesByAlpha.put( GERMANY.alphaCode,  GERMANY);
        codesByNumeric.put( GERMANY.numericCode,  GERMANY);

        CurrencyCode GHANA = new CurrencyCode("GHANA", "Cedi", "GHS", 936, 2);
        codesByAlpha.put( GHANA.alphaCode,  GHANA);
        codesByNumeric.put( GHANA.numericCode,  GHANA);

        CurrencyCode GIBRALTAR = new CurrencyCode("GIBRALTAR", "Gibraltar Pound", "GIP", 292, 2);
        codesByAlpha.put( GIBRALTAR.alphaCode,  GIBRALTAR);
        codesByNumeric.put( GIBRALTAR.numericCode,  GIBRALTAR);

        CurrencyCode GREECE = new CurrencyCode("GREECE", "Euro", "EUR", 978, 2);
        codesByAlpha.put( GREECE.alphaCode,  GREECE);
        codesByNumeric.put( GREECE.numericCode,  GREECE);

        CurrencyCode GREENLAND = new CurrencyCode("GREENLAND", "Danish Krone", "DKK", 208, 2);
        codesByAlpha.put( GREENLAND.alphaCode,  GREENLAND);
        codesByNumeric.put( GREENLAND.numericCode,  GREENLAND);

        CurrencyCode GRENADA = new CurrencyCode("GRENADA", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( GRENADA.alphaCode,  GRENADA);
        codesByNumeric.put( GRENADA.numericCode,  GRENADA);

        CurrencyCode GUADELOUPE = new CurrencyCode("GUADELOUPE", "Euro", "EUR", 978, 2);
        codesByAlpha.put( GUADELOUPE.alphaCode,  GUADELOUPE);
        codesByNumeric.put( GUADELOUPE.numericCode,  GUADELOUPE);

        CurrencyCode GUAM= new CurrencyCode("GUAM", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( GUAM.alphaCode,  GUAM);
        codesByNumeric.put( GUAM.numericCode,  GUAM);

        CurrencyCode GUATEMALA= new CurrencyCode("GUATEMALA", "Quetzal", "GTQ", 320, 2);
        codesByAlpha.put( GUATEMALA.alphaCode,  GUATEMALA);
        codesByNumeric.put( GUATEMALA.numericCode,  GUATEMALA);

        // First "GBP"/826 row; ISLE OF MAN, JERSEY and UNITED KINGDOM overwrite it in turn,
        // leaving UNITED KINGDOM stored under both keys.
        CurrencyCode GUERNSEY= new CurrencyCode("GUERNSEY", "Pound Sterling", "GBP", 826, 2);
        codesByAlpha.put( GUERNSEY.alphaCode,  GUERNSEY);
        codesByNumeric.put( GUERNSEY.numericCode,  GUERNSEY);

        CurrencyCode GUINEA= new CurrencyCode("GUINEA", "Guinea Franc", "GNF", 324, 0);
        codesByAlpha.put( GUINEA.alphaCode,  GUINEA);
        codesByNumeric.put( GUINEA.numericCode,  GUINEA);

        CurrencyCode GUINEA_BISSAU= new CurrencyCode("GUINEA-BISSAU", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( GUINEA_BISSAU.alphaCode,  GUINEA_BISSAU);
        codesByNumeric.put( GUINEA_BISSAU.numericCode,  GUINEA_BISSAU);

        CurrencyCode GUYANA= new CurrencyCode("GUYANA", "Guyana Dollar", "GYD", 328, 2);
        codesByAlpha.put( GUYANA.alphaCode,  GUYANA);
        codesByNumeric.put( GUYANA.numericCode,  GUYANA);

        // HAITI_1 keeps "HTG"/332. HAITI_2 is another USD write that later rows replace.
        CurrencyCode HAITI_1= new CurrencyCode("HAITI", "Gourde", "HTG", 332, 2);
        codesByAlpha.put( HAITI_1.alphaCode,  HAITI_1);
        codesByNumeric.put( HAITI_1.numericCode,  HAITI_1);

        CurrencyCode HAITI_2= new CurrencyCode("HAITI", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( HAITI_2.alphaCode,  HAITI_2);
        codesByNumeric.put( HAITI_2.numericCode,  HAITI_2);

        CurrencyCode HEARD_ISLAND= new CurrencyCode("HEARD ISLAND AND McDONALD ISLANDS", "Australian Dollar", "AUD", 36, 2);
        codesByAlpha.put( HEARD_ISLAND.alphaCode,  HEARD_ISLAND);
        codesByNumeric.put( HEARD_ISLAND.numericCode,  HEARD_ISLAND);

        CurrencyCode HOLY_SEE= new CurrencyCode("HOLY SEE (VATICAN CITY STATE)", "Euro", "EUR", 978, 2);
        codesByAlpha.put( HOLY_SEE.alphaCode,  HOLY_SEE);
        codesByNumeric.put( HOLY_SEE.numericCode,  HOLY_SEE);

        CurrencyCode HONDURAS= new CurrencyCode("HONDURAS", "Lempira", "HNL", 340, 2);
        codesByAlpha.put( HONDURAS.alphaCode,  HONDURAS);
        codesByNumeric.put( HONDURAS.numericCode,  HONDURAS);

        CurrencyCode HONG_KONG= new CurrencyCode("HONG KONG", "Hong Kong Dollar", "HKD", 344, 2);
        codesByAlpha.put( HONG_KONG.alphaCode,  HONG_KONG);
        codesByNumeric.put( HONG_KONG.numericCode,  HONG_KONG);

        CurrencyCode HUNGARY= new CurrencyCode("HUNGARY", "Forint", "HUF", 348, 2);
        codesByAlpha.put( HUNGARY.alphaCode,  HUNGARY);
        codesByNumeric.put( HUNGARY.numericCode,  HUNGARY);

        // Zero minor units: 1000 minor units here means 1000 whole units, not 10.00.
        CurrencyCode ICELAND= new CurrencyCode("ICELAND", "Iceland Krona", "ISK", 352, 0);
        codesByAlpha.put( ICELAND.alphaCode,  ICELAND);
        codesByNumeric.put( ICELAND.numericCode,  ICELAND);

        // Replaces BHUTAN_1 under both "INR" and 356, so fromNumericCode(356) returns this row.
        // The result through the getters is the same either way, since both rows carry "INR" and
        // 2.
        CurrencyCode INDIA= new CurrencyCode("INDIA", "Indian Rupee", "INR", 356, 2);
        codesByAlpha.put( INDIA.alphaCode,  INDIA);
        codesByNumeric.put( INDIA.numericCode,  INDIA);

        CurrencyCode INDONESIA= new CurrencyCode("INDONESIA", "Rupiah", "IDR", 360, 2);
        codesByAlpha.put( INDONESIA.alphaCode,  INDONESIA);
        codesByNumeric.put( INDONESIA.numericCode,  INDONESIA);

        // Minor units are null, so getMinorUnits on the entry for 960 returns null. The country
        // text contains Unicode escapes, which javac converts before the string is compiled, and
        // the resulting characters are stored unchanged.
        CurrencyCode INTERNATIONAL_MONETARY_FUND= new CurrencyCode("INTERNATIONAL MONETARY FUND (IMF)\u00c2 ", "SDR (Special Drawing Right)", "XDR", 960, null);
        codesByAlpha.put( INTERNATIONAL_MONETARY_FUND.alphaCode,  INTERNATIONAL_MONETARY_FUND);
        codesByNumeric.put( INTERNATIONAL_MONETARY_FUND.numericCode,  INTERNATIONAL_MONETARY_FUND);

        CurrencyCode IRAN= new CurrencyCode("IRAN, ISLAMIC REPUBLIC OF", "Iranian Rial", "IRR", 364, 2);
        codesByAlpha.put( IRAN.alphaCode,  IRAN);
        codesByNumeric.put( IRAN.numericCode,  IRAN);

        // Three minor units: 2500 minor units is 2.500.
        CurrencyCode IRAQ= new CurrencyCode("IRAQ", "Iraqi Dinar", "IQD", 368, 3);
        codesByAlpha.put( IRAQ.alphaCode,  IRAQ);
        codesByNumeric.put( IRAQ.numericCode,  IRAQ);

        CurrencyCode IRELAND= new CurrencyCode("IRELAND", "Euro", "EUR", 978, 2);
        codesByAlpha.put( IRELAND.alphaCode,  IRELAND);
        codesByNumeric.put( IRELAND.numericCode,  IRELAND);

        CurrencyCode ISLE_OF_MAN= new CurrencyCode("ISLE OF MAN", "Pound Sterling", "GBP", 826, 2);
        codesByAlpha.put( ISLE_OF_MAN.alphaCode,  ISLE_OF_MAN);
        codesByNumeric.put( ISLE_OF_MAN.numericCode,  ISLE_OF_MAN);

        CurrencyCode ISRAEL= new CurrencyCode("ISRAEL", "New Israeli Sheqel", "ILS", 376, 2);
        codesByAlpha.put( ISRAEL.alphaCode,  ISRAEL);
        codesByNumeric.put( ISRAEL.numericCode,  ISRAEL);

        CurrencyCode ITALY= new CurrencyCode("ITALY", "Euro", "EUR", 978, 2);
        codesByAlpha.put( ITALY.alphaCode,  ITALY);
        codesByNumeric.put( ITALY.numericCode,  ITALY);

        CurrencyCode JAMAICA= new CurrencyCode("JAMAICA", "Jamaican Dollar", "JMD", 388, 2);
        codesByAlpha.put( JAMAICA.alphaCode,  JAMAICA);
        codesByNumeric.put( JAMAICA.numericCode,  JAMAICA);

        // Zero minor units, so fromNumericCode(392).getMinorUnits() is 0 and an amount such as
        // 1200 is 1200 whole units.
        CurrencyCode JAPAN= new CurrencyCode("JAPAN", "Yen", "JPY", 392, 0);
        codesByAlpha.put( JAPAN.alphaCode,  JAPAN);
        codesByNumeric.put( JAPAN.numericCode,  JAPAN);

        CurrencyCode JERSEY= new CurrencyCode("JERSEY", "Pound Sterling", "GBP", 826, 2);
        codesByAlpha.put( JERSEY.alphaCode,  JERSEY);
        codesByNumeric.put( JERSEY.numericCode,  JERSEY);

        CurrencyCode JORDAN= new CurrencyCode("JORDAN", "Jordanian Dinar", "JOD", 400, 3);
        codesByAlpha.put( JORDAN.alphaCode,  JORDAN);
        codesByNumeric.put( JORDAN.numericCode,  JORDAN);

        CurrencyCode KAZAKHSTAN= new CurrencyCode("KAZAKHSTAN", "Tenge", "KZT", 398, 2);
        codesByAlpha.put( KAZAKHSTAN.alphaCode,  KAZAKHSTAN);
        codesByNumeric.put( KAZAKHSTAN.numericCode,  KAZAKHSTAN);

        CurrencyCode KENYA= new CurrencyCode("KENYA", "Kenyan Shilling", "KES", 404, 2);
        codesByAlpha.put( KENYA.alphaCode,  KENYA);
        codesByNumeric.put( KENYA.numericCode,  KENYA);

        CurrencyCode KIRIBATI= new CurrencyCode("KIRIBATI", "Australian Dollar", "AUD", 36, 2);
        codesByAlpha.put( KIRIBATI.alphaCode,  KIRIBATI);
        codesByNumeric.put( KIRIBATI.numericCode,  KIRIBATI);

        // The country text is built from Unicode escapes and is stored exactly as javac produces
        // it; neither map uses it as a key.
        CurrencyCode KOREA_DEMOCRATIC_PEOPLES_REPUBLIC= new CurrencyCode("KOREA, DEMOCRATIC PEOPLE\u00e2\u20ac\u2122S REPUBLIC OF", "North Korean Won", "KPW", 408, 2);
        codesByAlpha.put( KOREA_DEMOCRATIC_PEOPLES_REPUBLIC.alphaCode,  KOREA_DEMOCRATIC_PEOPLES_REPUBLIC);
        codesByNumeric.put( KOREA_DEMOCRATIC_PEOPLES_REPUBLIC.numericCode,  KOREA_DEMOCRATIC_PEOPLES_REPUBLIC);

        CurrencyCode KOREA_REPUBLIC= new CurrencyCode("KOREA, REPUBLIC OF", "Won", "KRW", 410, 0);
        codesByAlpha.put( KOREA_REPUBLIC.alphaCode,  KOREA_REPUBLIC);
        codesByNumeric.put( KOREA_REPUBLIC.numericCode,  KOREA_REPUBLIC);

        // Three minor units: 1 minor unit is 0.001 of the major unit.
        CurrencyCode KUWAIT= new CurrencyCode("KUWAIT", "Kuwaiti Dinar", "KWD", 414, 3);
        codesByAlpha.put( KUWAIT.alphaCode,  KUWAIT);
        codesByNumeric.put( KUWAIT.numericCode,  KUWAIT);

        CurrencyCode KYRGYZSTAN= new CurrencyCode("KYRGYZSTAN", "Som", "KGS", 417, 2);
        codesByAlpha.put( KYRGYZSTAN.alphaCode,  KYRGYZSTAN);
        codesByNumeric.put( KYRGYZSTAN.numericCode,  KYRGYZSTAN);

        CurrencyCode LAOS= new CurrencyCode("LAO PEOPLE\u00e2\u20ac\u2122S DEMOCRATIC REPUBLIC", "Kip", "LAK", 418, 2);
        codesByAlpha.put( LAOS.alphaCode,  LAOS);
        codesByNumeric.put( LAOS.numericCode,  LAOS);

        CurrencyCode LATVIA= new CurrencyCode("LATVIA", "Latvian Lats", "LVL", 428, 2);
        codesByAlpha.put( LATVIA.alphaCode,  LATVIA);
        codesByNumeric.put( LATVIA.numericCode,  LATVIA);

        CurrencyCode LEBANON= new CurrencyCode("LEBANON", "Lebanese Pound", "LBP", 422, 2);
        codesByAlpha.put( LEBANON.alphaCode,  LEBANON);
        codesByNumeric.put( LEBANON.numericCode,  LEBANON);

        // LSL/426 stays with this row. LESOTHO_2 adds a "ZAR"/710 write that NAMIBIA_2 and then
        // SOUTH AFRICA replace.
        CurrencyCode LESOTHO_1= new CurrencyCode("LESOTHO", "Loti", "LSL", 426, 2);
        codesByAlpha.put( LESOTHO_1.alphaCode,  LESOTHO_1);
        codesByNumeric.put( LESOTHO_1.numericCode,  LESOTHO_1);

        CurrencyCode LESOTHO_2= new CurrencyCode("LESOTHO", "Rand", "ZAR", 710, 2);
        codesByAlpha.put( LESOTHO_2.alphaCode,  LESOTHO_2);
        codesByNumeric.put( LESOTHO_2.numericCode,  LESOTHO_2);

        CurrencyCode LIBERIA= new CurrencyCode("LIBERIA", "Liberian Dollar", "LRD", 430, 2);
        codesByAlpha.put( LIBERIA.alphaCode,  LIBERIA);
        codesByNumeric.put( LIBERIA.numericCode,  LIBERIA);

        // Another three-decimal row, so 1234 minor units is 1.234.
        CurrencyCode LIBYAN_ARAB_JAMAHIRIYA= new CurrencyCode("LIBYAN ARAB JAMAHIRIYA", "Libyan Dinar", "LYD", 434, 3);
        codesByAlpha.put( LIBYAN_ARAB_JAMAHIRIYA.alphaCode,  LIBYAN_ARAB_JAMAHIRIYA);
        codesByNumeric.put( LIBYAN_ARAB_JAMAHIRIYA.numericCode,  LIBYAN_ARAB_JAMAHIRIYA);

        // Writes "CHF"/756 first; SWITZERLAND_1 later overwrites both keys with identical codes
        // and 2 minor units.
        CurrencyCode LIECHTENSTEIN= new CurrencyCode("LIECHTENSTEIN", "Swiss Franc", "CHF", 756, 2);
        codesByAlpha.put( LIECHTENSTEIN.alphaCode,  LIECHTENSTEIN);
        codesByNumeric.put( LIECHTENSTEIN.numericCode,  LIECHTENSTEIN);

        CurrencyCode LITHUANIA= new CurrencyCode("LITHUANIA", "Lithuanian Litas", "LTL", 440, 2);
        codesByAlpha.put( LITHUANIA.alphaCode,  LITHUANIA);
        codesByNumeric.put( LITHUANIA.numericCode,  LITHUANIA);

        CurrencyCode LUXEMBOURG= new CurrencyCode("LUXEMBOURG", "Euro", "EUR", 978, 2);
        codesByAlpha.put( LUXEMBOURG.alphaCode,  LUXEMBOURG);
        codesByNumeric.put( LUXEMBOURG.numericCode,  LUXEMBOURG);

        CurrencyCode MACAO= new CurrencyCode("MACAO", "Pataca", "MOP", 446, 2);
        codesByAlpha.put( MACAO.alphaCode,  MACAO);
        codesByNumeric.put( MACAO.numericCode,  MACAO);

        CurrencyCode MACEDONIA= new CurrencyCode("MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF", "Denar", "MKD", 807, 2);
        codesByAlpha.put( MACEDONIA.alphaCode,  MACEDONIA);
        codesByNumeric.put( MACEDONIA.numericCode,  MACEDONIA);

        CurrencyCode MADAGASCAR= new CurrencyCode("MADAGASCAR", "Malagasy Ariary", "MGA", 969, 2);
        codesByAlpha.put( MADAGASCAR.alphaCode,  MADAGASCAR);
        codesByNumeric.put( MADAGASCAR.numericCode,  MADAGASCAR);

        CurrencyCode MALAWI= new CurrencyCode("MALAWI", "Kwacha", "MWK", 454, 2);
        codesByAlpha.put( MALAWI.alphaCode,  MALAWI);
        codesByNumeric.put( MALAWI.numericCode,  MALAWI);

        CurrencyCode MALAYSIA= new CurrencyCode("MALAYSIA", "Malaysian Ringgit", "MYR", 458, 2);
        codesByAlpha.put( MALAYSIA.alphaCode,  MALAYSIA);
        codesByNumeric.put( MALAYSIA.numericCode,  MALAYSIA);

        CurrencyCode MALDIVES= new CurrencyCode("MALDIVES", "Rufiyaa", "MVR", 462, 2);
        codesByAlpha.put( MALDIVES.alphaCode,  MALDIVES);
        codesByNumeric.put( MALDIVES.numericCode,  MALDIVES);

        CurrencyCode MALI= new CurrencyCode("MALI", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( MALI.alphaCode,  MALI);
        codesByNumeric.put( MALI.numericCode,  MALI);

        CurrencyCode MALTA= new CurrencyCode("MALTA", "Euro", "EUR", 978, 2);
        codesByAlpha.put( MALTA.alphaCode,  MALTA);
        codesByNumeric.put( MALTA.numericCode,  MALTA);

        CurrencyCode MARSHALL_ISLANDS= new CurrencyCode("MARSHALL ISLANDS", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( MARSHALL_ISLANDS.alphaCode,  MARSHALL_ISLANDS);
        codesByNumeric.put( MARSHALL_ISLANDS.numericCode,  MARSHALL_ISLANDS);

        CurrencyCode MARTINIQUE= new CurrencyCode("MARTINIQUE", "Euro", "EUR", 978, 2);
        codesByAlpha.put( MARTINIQUE.alphaCode,  MARTINIQUE);
        codesByNumeric.put( MARTINIQUE.numericCode,  MARTINIQUE);

        CurrencyCode MAURITANIA= new CurrencyCode("MAURITANIA", "Ouguiya", "MRO", 478, 2);
        codesByAlpha.put( MAURITANIA.alphaCode,  MAURITANIA);
        codesByNumeric.put( MAURITANIA.numericCode,  MAURITANIA);

        CurrencyCode MAURITIUS= new CurrencyCode("MAURITIUS", "Mauritius Rupee", "MUR", 480, 2);
        codesByAlpha.put( MAURITIUS.alphaCode,  MAURITIUS);
        codesByNumeric.put( MAURITIUS.numericCode,  MAURITIUS);

        CurrencyCode MAYOTTE= new CurrencyCode("MAYOTTE", "Euro", "EUR", 978, 2);
        codesByAlpha.put( MAYOTTE.alphaCode,  MAYOTTE);
        codesByNumeric.put( MAYOTTE.numericCode,  MAYOTTE);

        // Null minor units; a numeric lookup of 965 returns this entry with getMinorUnits() null.
        CurrencyCode MEMBER_COUNTRIES= new CurrencyCode("MEMBER COUNTRIES OF THE AFRICAN DEVELOPMENT BANK GROUP", "ADB Unit of Account", "XUA", 965, null);
        codesByAlpha.put( MEMBER_COUNTRIES.alphaCode,  MEMBER_COUNTRIES);
        codesByNumeric.put( MEMBER_COUNTRIES.numericCode,  MEMBER_COUNTRIES);

        // MXN/484 and MXV/979 are distinct keys, so both Mexico rows are found by number.
        CurrencyCode MEXICO_1 = new CurrencyCode("MEXICO", "Mexican Peso", "MXN", 484, 2);
        codesByAlpha.put( MEXICO_1.alphaCode,  MEXICO_1);
        codesByNumeric.put( MEXICO_1.numericCode,  MEXICO_1);

        CurrencyCode MEXICO_2 = new CurrencyCode("MEXICO", "Mexican Unidad de Inversion (UDI)", "MXV", 979, 2);
        codesByAlpha.put( MEXICO_2.alphaCode,  MEXICO_2);
        codesByNumeric.put( MEXICO_2.numericCode,  MEXICO_2);

        CurrencyCode MICRONESIA = new CurrencyCode("MICRONESIA, FEDERATED STATES OF", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( MICRONESIA.alphaCode,  MICRONESIA);
        codesByNumeric.put( MICRONESIA.numericCode,  MICRONESIA);

        CurrencyCode MOLDOVA = new CurrencyCode("MOLDOVA, REPUBLIC OF", "Moldovan Leu", "MDL", 498, 2);
        codesByAlpha.put( MOLDOVA.alphaCode,  MOLDOVA);
        codesByNumeric.put( MOLDOVA.numericCode,  MOLDOVA);

        CurrencyCode MONACO = new CurrencyCode("MONACO", "Euro", "EUR", 978, 2);
        codesByAlpha.put( MONACO.alphaCode,  MONACO);
        codesByNumeric.put( MONACO.numericCode,  MONACO);

        CurrencyCode MONGOLIA = new CurrencyCode("MONGOLIA", "Tugrik", "MNT", 496, 2);
        codesByAlpha.put( MONGOLIA.alphaCode,  MONGOLIA);
        codesByNumeric.put( MONGOLIA.numericCode,  MONGOLIA);

        CurrencyCode MONTENEGRO = new CurrencyCode("MONTENEGRO", "Euro", "EUR", 978, 2);
        codesByAlpha.put( MONTENEGRO.alphaCode,  MONTENEGRO);
        codesByNumeric.put( MONTENEGRO.numericCode,  MONTENEGRO);

        CurrencyCode MONTSERRAT = new CurrencyCode("MONTSERRAT", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( MONTSERRAT.alphaCode,  MONTSERRAT);
        codesByNumeric.put( MONTSERRAT.numericCode,  MONTSERRAT);

        CurrencyCode MOROCCO = new CurrencyCode("MOROCCO", "Moroccan Dirham", "MAD", 504, 2);
        codesByAlpha.put( MOROCCO.alphaCode,  MOROCCO);
        codesByNumeric.put( MOROCCO.numericCode,  MOROCCO);

        CurrencyCode MOZAMBIQUE = new CurrencyCode("MOZAMBIQUE", "Metical", "MZN", 943, 2);
        codesByAlpha.put( MOZAMBIQUE.alphaCode,  MOZAMBIQUE);
        codesByNumeric.put( MOZAMBIQUE.numericCode,  MOZAMBIQUE);

        CurrencyCode MYANMAR = new CurrencyCode("MYANMAR", "Kyat", "MMK", 104, 2);
        codesByAlpha.put( MYANMAR.alphaCode,  MYANMAR);
        codesByNumeric.put( MYANMAR.numericCode,  MYANMAR);

        // NAD/516 is unique to this row. NAMIBIA_2 repeats "ZAR"/710, which SOUTH AFRICA
        // overwrites further down.
        CurrencyCode NAMIBIA_1 = new CurrencyCode("NAMIBIA", "Namibia Dollar", "NAD", 516, 2);
        codesByAlpha.put( NAMIBIA_1.alphaCode,  NAMIBIA_1);
        codesByNumeric.put( NAMIBIA_1.numericCode,  NAMIBIA_1);

        CurrencyCode NAMIBIA_2 = new CurrencyCode("NAMIBIA", "Rand", "ZAR", 710, 2);
        codesByAlpha.put( NAMIBIA_2.alphaCode,  NAMIBIA_2);
        codesByNumeric.put( NAMIBIA_2.numericCode,  NAMIBIA_2);

        CurrencyCode NAURU = new CurrencyCode("NAURU", "Australian Dollar", "AUD", 36, 2);
        codesByAlpha.put( NAURU.alphaCode,  NAURU);
        codesByNumeric.put( NAURU.numericCode,  NAURU);

        CurrencyCode NEPAL = new CurrencyCode("NEPAL", "Nepalese Rupee", "NPR", 524, 2);
        codesByAlpha.put( NEPAL.alphaCode,  NEPAL);
        codesByNumeric.put( NEPAL.numericCode,  NEPAL);

        CurrencyCode NETHERLANDS = new CurrencyCode("NETHERLANDS", "Euro", "EUR", 978, 2);
        codesByAlpha.put( NETHERLANDS.alphaCode,  NETHERLANDS);
        codesByNumeric.put( NETHERLANDS.numericCode,  NETHERLANDS);

        CurrencyCode NEW_CALEDONIA = new CurrencyCode("NEW CALEDONIA", "CFP Franc", "XPF", 953, 0);
        codesByAlpha.put( NEW_CALEDONIA.alphaCode,  NEW_CALEDONIA);
        codesByNumeric.put( NEW_CALEDONIA.numericCode,  NEW_CALEDONIA);

        CurrencyCode NEW_ZEALAND = new CurrencyCode("NEW ZEALAND", "New Zealand Dollar", "NZD", 554, 2);
        codesByAlpha.put( NEW_ZEALAND.alphaCode,  NEW_ZEALAND);
        codesByNumeric.put( NEW_ZEALAND.numericCode,  NEW_ZEALAND);

        CurrencyCode NICARAGUA_1 = new CurrencyCode("NICARAGUA", "Cordoba Oro", "NIO", 558, 2);
        codesByAlpha.put( NICARAGUA_1.alphaCode,  NICARAGUA_1);
        codesByNumeric.put( NICARAGUA_1.numericCode,  NICARAGUA_1);

        CurrencyCode NIGER = new CurrencyCode("NIGER", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( NIGER.alphaCode,  NIGER);
        codesByNumeric.put( NIGER.numericCode,  NIGER);

        CurrencyCode NIGERIA = new CurrencyCode("NIGERIA", "Naira", "NGN", 566, 2);
        codesByAlpha.put( NIGERIA.alphaCode,  NIGERIA);
        codesByNumeric.put( NIGERIA.numericCode,  NIGERIA);

        CurrencyCode NIUE = new CurrencyCode("NIUE", "New Zealand Dollar", "NZD", 554, 2);
        codesByAlpha.put( NIUE.alphaCode,  NIUE);
        codesByNumeric.put( NIUE.numericCode,  NIUE);

        CurrencyCode NORFOLK_ISLAND = new CurrencyCode("NORFOLK ISLAND", "Australian Dollar", "AUD", 36, 2);
        codesByAlpha.put( NORFOLK_ISLAND.alphaCode,  NORFOLK_ISLAND);
        codesByNumeric.put( NORFOLK_ISLAND.numericCode,  NORFOLK_ISLAND);

        CurrencyCode NORTHERN_MARIANA_ISLANDS = new CurrencyCode("NORTHERN MARIANA ISLANDS", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( NORTHERN_MARIANA_ISLANDS.alphaCode,  NORTHERN_MARIANA_ISLANDS);
        codesByNumeric.put( NORTHERN_MARIANA_ISLANDS.numericCode,  NORTHERN_MARIANA_ISLANDS);

        CurrencyCode NORWAY = new CurrencyCode("NORWAY", "Norwegian Krone", "NOK", 578, 2);
        codesByAlpha.put( NORWAY.alphaCode,  NORWAY);
        codesByNumeric.put( NORWAY.numericCode,  NORWAY);

        // Three minor units, matching the other dinar and rial rows that carry 3.
        CurrencyCode OMAN = new CurrencyCode("OMAN", "Rial Omani", "OMR", 512, 3);
        codesByAlpha.put( OMAN.alphaCode,  OMAN);
        codesByNumeric.put( OMAN.numericCode,  OMAN);

        CurrencyCode PAKISTAN = new CurrencyCode("PAKISTAN", "Pakistan Rupee", "PKR", 586, 2);
        codesByAlpha.put( PAKISTAN.alphaCode,  PAKISTAN);
        codesByNumeric.put( PAKISTAN.numericCode,  PAKISTAN);

        CurrencyCode PALAU = new CurrencyCode("PALAU", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( PALAU.alphaCode,  PALAU);
        codesByNumeric.put( PALAU.numericCode,  PALAU);

        // Second row with the text "null" and a null numeric code. It overwrites ANTARCTICA under
        // both keys and is itself overwritten by SOUTH GEORGIA.
        CurrencyCode PALESTINIAN_TERRITORY_OCCUPIED = new CurrencyCode("PALESTINIAN TERRITORY, OCCUPIED", "No universal currency", "null", null, null);
        codesByAlpha.put( PALESTINIAN_TERRITORY_OCCUPIED.alphaCode,  PALESTINIAN_TERRITORY_OCCUPIED);
        codesByNumeric.put( PALESTINIAN_TERRITORY_OCCUPIED.numericCode,  PALESTINIAN_TERRITORY_OCCUPIED);

        // PAB/590 stays with PANAMA_1; PANAMA_2 is one more USD write.
        CurrencyCode PANAMA_1 = new CurrencyCode("PANAMA", "Balboa", "PAB", 590, 2);
        codesByAlpha.put( PANAMA_1.alphaCode,  PANAMA_1);
        codesByNumeric.put( PANAMA_1.numericCode,  PANAMA_1);

        CurrencyCode PANAMA_2 = new CurrencyCode("PANAMA", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( PANAMA_2.alphaCode,  PANAMA_2);
        codesByNumeric.put( PANAMA_2.numericCode,  PANAMA_2);

        CurrencyCode PAPUA_NEW_GUINEA= new CurrencyCode("PAPUA NEW GUINEA", "Kina", "PGK", 598, 2);
        codesByAlpha.put( PAPUA_NEW_GUINEA.alphaCode,  PAPUA_NEW_GUINEA);
        codesByNumeric.put( PAPUA_NEW_GUINEA.numericCode,  PAPUA_NEW_GUINEA);

        CurrencyCode PARAGUAY= new CurrencyCode("PARAGUAY", "Guarani", "PYG", 600, 0);
        codesByAlpha.put( PARAGUAY.alphaCode,  PARAGUAY);
        codesByNumeric.put( PARAGUAY.numericCode,  PARAGUAY);

        CurrencyCode PERU= new CurrencyCode("PERU", "Nuevo Sol", "PEN", 604, 2);
        codesByAlpha.put( PERU.alphaCode,  PERU);
        codesByNumeric.put( PERU.numericCode,  PERU);

        CurrencyCode PHILIPPINES= new CurrencyCode("PHILIPPINES", "Philippine Peso", "PHP", 608, 2);
        codesByAlpha.put( PHILIPPINES.alphaCode,  PHILIPPINES);
        codesByNumeric.put( PHILIPPINES.numericCode,  PHILIPPINES);

        CurrencyCode PITCAIRN = new CurrencyCode("PITCAIRN", "New Zealand Dollar", "NZD", 554, 2);
        codesByAlpha.put( PITCAIRN.alphaCode,  PITCAIRN);
        codesByNumeric.put( PITCAIRN.numericCode,  PITCAIRN);

        CurrencyCode POLAND = new CurrencyCode("POLAND", "Zloty", "PLN", 985, 2);
        codesByAlpha.put( POLAND.alphaCode,  POLAND);
        codesByNumeric.put( POLAND.numericCode,  POLAND);

        CurrencyCode PORTUGAL = new CurrencyCode("PORTUGAL", "Euro", "EUR", 978, 2);
        codesByAlpha.put( PORTUGAL.alphaCode,  PORTUGAL);
        codesByNumeric.put( PORTUGAL.numericCode,  PORTUGAL);

        CurrencyCode PUERTO_RICO = new CurrencyCode("PUERTO RICO", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( PUERTO_RICO.alphaCode,  PUERTO_RICO);
        codesByNumeric.put( PUERTO_RICO.numericCode,  PUERTO_RICO);

        CurrencyCode QATAR = new CurrencyCode("QATAR", "Qatari Rial", "QAR", 634, 2);
        codesByAlpha.put( QATAR.alphaCode,  QATAR);
        codesByNumeric.put( QATAR.numericCode,  QATAR);

        // Identifier with a non-ASCII letter and country text from escapes. It compiles only when
        // the source is read in its saved encoding, and it is one more "EUR"/978 write.
        CurrencyCode RÉUNION = new CurrencyCode("R\u00c3\u2030UNION", "Euro", "EUR", 978, 2);
        codesByAlpha.put( RÉUNION.alphaCode,  RÉUNION);
        codesByNumeric.put( RÉUNION.numericCode,  RÉUNION);

        CurrencyCode ROMANIA = new CurrencyCode("ROMANIA", "Leu", "RON", 946, 2);
        codesByAlpha.put( ROMANIA.alphaCode,  ROMANIA);
        codesByNumeric.put( ROMANIA.numericCode,  ROMANIA);

        CurrencyCode RUSSIAN_FEDERATION = new CurrencyCode("RUSSIAN FEDERATION", "Russian Ruble", "RUB", 643, 2);
        codesByAlpha.put( RUSSIAN_FEDERATION.alphaCode,  RUSSIAN_FEDERATION);
        codesByNumeric.put( RUSSIAN_FEDERATION.numericCode,  RUSSIAN_FEDERATION);

        CurrencyCode RWANDA = new CurrencyCode("RWANDA", "Rwanda Franc", "RWF", 646, 0);
        codesByAlpha.put( RWANDA.alphaCode,  RWANDA);
        codesByNumeric.put( RWANDA.numericCode,  RWANDA);

        CurrencyCode SAINT_HELENA_ASCENSION_TRISTAN_DA_CUNHA = new CurrencyCode("SAINT HELENA, ASCENSION AND TRISTAN DA CUNHA", "Saint Helena Pound", "SHP", 654, 2);
        codesByAlpha.put( SAINT_HELENA_ASCENSION_TRISTAN_DA_CUNHA.alphaCode,  SAINT_HELENA_ASCENSION_TRISTAN_DA_CUNHA);
        codesByNumeric.put( SAINT_HELENA_ASCENSION_TRISTAN_DA_CUNHA.numericCode,  SAINT_HELENA_ASCENSION_TRISTAN_DA_CUNHA);

        CurrencyCode SAINT_KITTS_AND_NEVIS = new CurrencyCode("SAINT KITTS AND NEVIS", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( SAINT_KITTS_AND_NEVIS.alphaCode,  SAINT_KITTS_AND_NEVIS);
        codesByNumeric.put( SAINT_KITTS_AND_NEVIS.numericCode,  SAINT_KITTS_AND_NEVIS);

        CurrencyCode SAINT_LUCIA = new CurrencyCode("SAINT LUCIA", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( SAINT_LUCIA.alphaCode,  SAINT_LUCIA);
        codesByNumeric.put( SAINT_LUCIA.numericCode,  SAINT_LUCIA);

        CurrencyCode SAINT_MARTIN = new CurrencyCode("SAINT MARTIN", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SAINT_MARTIN.alphaCode,  SAINT_MARTIN);
        codesByNumeric.put( SAINT_MARTIN.numericCode,  SAINT_MARTIN);

        CurrencyCode SAINT_PIERRE_AND_MIQUELON = new CurrencyCode("SAINT PIERRE AND MIQUELON", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SAINT_PIERRE_AND_MIQUELON.alphaCode,  SAINT_PIERRE_AND_MIQUELON);
        codesByNumeric.put( SAINT_PIERRE_AND_MIQUELON.numericCode,  SAINT_PIERRE_AND_MIQUELON);

        CurrencyCode SAINT_VINCENT_AND_THE_GRENADINES = new CurrencyCode("SAINT VINCENT AND THE GRENADINES", "East Caribbean Dollar", "XCD", 951, 2);
        codesByAlpha.put( SAINT_VINCENT_AND_THE_GRENADINES.alphaCode,  SAINT_VINCENT_AND_THE_GRENADINES);
        codesByNumeric.put( SAINT_VINCENT_AND_THE_GRENADINES.numericCode,  SAINT_VINCENT_AND_THE_GRENADINES);

        // The identifier is plain ASCII while the country text comes from escapes. Identifier and
        // text are independent, and neither affects the map keys.
        CurrencyCode SAINT_BARTHELEMY = new CurrencyCode("SAINT-BARTH\u00c3\u2030LEMY", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SAINT_BARTHELEMY.alphaCode,  SAINT_BARTHELEMY);
        codesByNumeric.put( SAINT_BARTHELEMY.numericCode,  SAINT_BARTHELEMY);

        CurrencyCode SAMOA = new CurrencyCode("SAMOA", "Tala", "WST", 882, 2);
        codesByAlpha.put( SAMOA.alphaCode,  SAMOA);
        codesByNumeric.put( SAMOA.numericCode,  SAMOA);

        CurrencyCode SAN_MARINO = new CurrencyCode("SAN MARINO", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SAN_MARINO.alphaCode,  SAN_MARINO);
        codesByNumeric.put( SAN_MARINO.numericCode,  SAN_MARINO);

        // Identifier with a non-ASCII letter; "STD"/678 is unique, so fromNumericCode(678) returns
        // this row.
        CurrencyCode SÃO_TOME_AND_PRINCIPE = new CurrencyCode("S\u00c3\u0192O TOME AND PRINCIPE", "Dobra", "STD", 678, 2);
        codesByAlpha.put( SÃO_TOME_AND_PRINCIPE.alphaCode,  SÃO_TOME_AND_PRINCIPE);
        codesByNumeric.put( SÃO_TOME_AND_PRINCIPE.numericCode,  SÃO_TOME_AND_PRINCIPE);

        CurrencyCode SAUDI_ARABIA = new CurrencyCode("SAUDI ARABIA", "Saudi Riyal", "SAR", 682, 2);
        codesByAlpha.put( SAUDI_ARABIA.alphaCode,  SAUDI_ARABIA);
        codesByNumeric.put( SAUDI_ARABIA.numericCode,  SAUDI_ARABIA);

        CurrencyCode SENEGAL = new CurrencyCode("SENEGAL", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( SENEGAL.alphaCode,  SENEGAL);
        codesByNumeric.put( SENEGAL.numericCode,  SENEGAL);

        CurrencyCode SERBIA = new CurrencyCode("SERBIA ", "Serbian Dinar", "RSD", 941, 2);
        codesByAlpha.put( SERBIA.alphaCode,  SERBIA);
        codesByNumeric.put( SERBIA.numericCode,  SERBIA);

        CurrencyCode SEYCHELLES = new CurrencyCode("SEYCHELLES", "Seychelles Rupee", "SCR", 690, 2);
        codesByAlpha.put( SEYCHELLES.alphaCode,  SEYCHELLES);
        codesByNumeric.put( SEYCHELLES.numericCode,  SEYCHELLES);

        CurrencyCode SIERRA_LEONE = new CurrencyCode("SIERRA LEONE", "Leone", "SLL", 694, 2);
        codesByAlpha.put( SIERRA_LEONE.alphaCode,  SIERRA_LEONE);
        codesByNumeric.put( SIERRA_LEONE.numericCode,  SIERRA_LEONE);

        CurrencyCode SINGAPORE = new CurrencyCode("SINGAPORE", "Singapore Dollar", "SGD", 702, 2);
        codesByAlpha.put( SINGAPORE.alphaCode,  SINGAPORE);
        codesByNumeric.put( SINGAPORE.numericCode,  SINGAPORE);

        CurrencyCode SINT_MAARTEN = new CurrencyCode("SINT MAARTEN (DUTCH PART)", "Netherlands Antillean Guilder", "ANG", 532, 2);
        codesByAlpha.put( SINT_MAARTEN.alphaCode,  SINT_MAARTEN);
        codesByNumeric.put( SINT_MAARTEN.numericCode,  SINT_MAARTEN);

        // The backslash-quote pairs put literal double-quote characters inside the country text.
        // Minor units are null, so getMinorUnits on the entry for 994 is null.
        CurrencyCode SUCRE = new CurrencyCode("SISTEMA UNITARIO DE COMPENSACION REGIONAL DE PAGOS \"SUCRE\" ", "Sucre", "XSU", 994, null);
        codesByAlpha.put( SUCRE.alphaCode,  SUCRE);
        codesByNumeric.put( SUCRE.numericCode,  SUCRE);

        CurrencyCode SLOVAKIA = new CurrencyCode("SLOVAKIA", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SLOVAKIA.alphaCode,  SLOVAKIA);
        codesByNumeric.put( SLOVAKIA.numericCode,  SLOVAKIA);

        CurrencyCode SLOVENIA = new CurrencyCode("SLOVENIA", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SLOVENIA.alphaCode,  SLOVENIA);
        codesByNumeric.put( SLOVENIA.numericCode,  SLOVENIA);

        CurrencyCode SOLOMON_ISLANDS = new CurrencyCode("SOLOMON ISLANDS", "Solomon Islands Dollar", "SBD", 90, 2);
        codesByAlpha.put( SOLOMON_ISLANDS.alphaCode,  SOLOMON_ISLANDS);
        codesByNumeric.put( SOLOMON_ISLANDS.numericCode,  SOLOMON_ISLANDS);

        CurrencyCode SOMALIA = new CurrencyCode("SOMALIA", "Somali Shilling", "SOS", 706, 2);
        codesByAlpha.put( SOMALIA.alphaCode,  SOMALIA);
        codesByNumeric.put( SOMALIA.numericCode,  SOMALIA);

        CurrencyCode SOUTH_AFRICA = new CurrencyCode("SOUTH AFRICA", "Rand", "ZAR", 710, 2);
        codesByAlpha.put( SOUTH_AFRICA.alphaCode,  SOUTH_AFRICA);
        codesByNumeric.put( SOUTH_AFRICA.numericCode,  SOUTH_AFRICA);

        // Last row with the text "null": after it, codesByAlpha maps "null" to this entry. The
        // null numeric key still changes once more, when the UIC-Franc row below writes over it.
        CurrencyCode SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS = new CurrencyCode("SOUTH GEORGIA AND THE SOUTH SANDWICH ISLANDS", "No universal currency", "null", null, null);
        codesByAlpha.put( SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS.alphaCode,  SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS);
        codesByNumeric.put( SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS.numericCode,  SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS);

        CurrencyCode SOUTH_SUDAN = new CurrencyCode("SOUTH SUDAN", "South Sudanese Pound", "SSP", 728, 2);
        codesByAlpha.put( SOUTH_SUDAN.alphaCode,  SOUTH_SUDAN);
        codesByNumeric.put( SOUTH_SUDAN.numericCode,  SOUTH_SUDAN);

        CurrencyCode SPAIN = new CurrencyCode("SPAIN", "Euro", "EUR", 978, 2);
        codesByAlpha.put( SPAIN.alphaCode,  SPAIN);
        codesByNumeric.put( SPAIN.numericCode,  SPAIN);

        CurrencyCode SRI_LANKA = new CurrencyCode("SRI LANKA", "Sri Lanka Rupee", "LKR", 144, 2);
        codesByAlpha.put( SRI_LANKA.alphaCode,  SRI_LANKA);
        codesByNumeric.put( SRI_LANKA.numericCode,  SRI_LANKA);

        CurrencyCode SUDAN = new CurrencyCode("SUDAN", "Sudanese Pound", "SDG", 938, 2);
        codesByAlpha.put( SUDAN.alphaCode,  SUDAN);
        codesByNumeric.put( SUDAN.numericCode,  SUDAN);

        CurrencyCode SURINAME = new CurrencyCode("SURINAME", "Surinam Dollar", "SRD", 968, 2);
        codesByAlpha.put( SURINAME.alphaCode,  SURINAME);
        codesByNumeric.put( SURINAME.numericCode,  SURINAME);

        CurrencyCode SVALBARD_AND_JAN_MAYEN = new CurrencyCode("SVALBARD AND JAN MAYEN", "Norwegian Krone", "NOK", 578, 2);
        codesByAlpha.put( SVALBARD_AND_JAN_MAYEN.alphaCode,  SVALBARD_AND_JAN_MAYEN);
        codesByNumeric.put( SVALBARD_AND_JAN_MAYEN.numericCode,  SVALBARD_AND_JAN_MAYEN);

        CurrencyCode SWAZILAND = new CurrencyCode("SWAZILAND", "Lilangeni", "SZL", 748, 2);
        codesByAlpha.put( SWAZILAND.alphaCode,  SWAZILAND);
        codesByNumeric.put( SWAZILAND.numericCode,  SWAZILAND);

        CurrencyCode SWEDEN = new CurrencyCode("SWEDEN", "Swedish Krona", "SEK", 752, 2);
        codesByAlpha.put( SWEDEN.alphaCode,  SWEDEN);
        codesByNumeric.put( SWEDEN.numericCode,  SWEDEN);

        // SWITZERLAND_1 replaces LIECHTENSTEIN under "CHF"/756. The two rows that follow add the
        // separate keys "CHE"/947 and "CHW"/948, so all three Swiss codes resolve by number.
        CurrencyCode SWITZERLAND_1 = new CurrencyCode("SWITZERLAND", "Swiss Franc", "CHF", 756, 2);
        codesByAlpha.put( SWITZERLAND_1.alphaCode,  SWITZERLAND_1);
        codesByNumeric.put( SWITZERLAND_1.numericCode,  SWITZERLAND_1);

        CurrencyCode SWITZERLAND_2 = new CurrencyCode("SWITZERLAND", "WIR Euro", "CHE", 947, 2);
        codesByAlpha.put( SWITZERLAND_2.alphaCode,  SWITZERLAND_2);
        codesByNumeric.put( SWITZERLAND_2.numericCode,  SWITZERLAND_2);

        CurrencyCode SWITZERLAND_3 = new CurrencyCode("SWITZERLAND", "WIR Franc", "CHW", 948, 2);
        codesByAlpha.put( SWITZERLAND_3.alphaCode,  SWITZERLAND_3);
        codesByNumeric.put( SWITZERLAND_3.numericCode,  SWITZERLAND_3);

        CurrencyCode SYRIA = new CurrencyCode("SYRIAN ARAB REPUBLIC", "Syrian Pound", "SYP", 760, 2);
        codesByAlpha.put( SYRIA.alphaCode,  SYRIA);
        codesByNumeric.put( SYRIA.numericCode,  SYRIA);

        CurrencyCode TAIWAN = new CurrencyCode("TAIWAN, PROVINCE OF CHINA", "New Taiwan Dollar", "TWD", 901, 2);
        codesByAlpha.put( TAIWAN.alphaCode,  TAIWAN);
        codesByNumeric.put( TAIWAN.numericCode,  TAIWAN);

        CurrencyCode TAJIKISTAN = new CurrencyCode("TAJIKISTAN", "Somoni", "TJS", 972, 2);
        codesByAlpha.put( TAJIKISTAN.alphaCode,  TAJIKISTAN);
        codesByNumeric.put( TAJIKISTAN.numericCode,  TAJIKISTAN);

        CurrencyCode TANZANIA = new CurrencyCode("TANZANIA, UNITED REPUBLIC OF", "Tanzanian Shilling", "TZS", 834, 2);
        codesByAlpha.put( TANZANIA.alphaCode,  TANZANIA);
        codesByNumeric.put( TANZANIA.numericCode,  TANZANIA);

        CurrencyCode THAILAND = new CurrencyCode("THAILAND", "Baht", "THB", 764, 2);
        codesByAlpha.put( THAILAND.alphaCode,  THAILAND);
        codesByNumeric.put( THAILAND.numericCode,  THAILAND);

        CurrencyCode TIMOR_LESTE = new CurrencyCode("TIMOR-LESTE", "US Dollar", "USD", 840, 2);
        codesByAlpha.put( TIMOR_LESTE.alphaCode,  TIMOR_LESTE);
        codesByNumeric.put( TIMOR_LESTE.numericCode,  TIMOR_LESTE);

        // The tab characters around the local name are only whitespace. This is the last "XOF"/952
        // row, so fromNumericCode(952) returns it, with 0 minor units.
        CurrencyCode 	TOGO = new CurrencyCode("TOGO", "CFA Franc BCEAO", "XOF", 952, 0);
        codesByAlpha.put( 	TOGO.alphaCode,  	TOGO);
        codesByNumeric.put( 	TOGO.numericCode,  	TOGO);

        CurrencyCode 	TOKELAU = new CurrencyCode("TOKELAU", "New Zealand Dollar", "NZD", 554,  2);
        codesByAlpha.put( 	TOKELAU.alphaCode,  	TOKELAU);
        codesByNumeric.put( 	TOKELAU.numericCode,  	TOKELAU);

        // The currency name is built from Unicode escapes and kept as produced; "TOP"/776 is
        // unique to this row.
        CurrencyCode 	TONGA = new CurrencyCode("TONGA", "Pa\u00e2\u20ac\u2122anga", "TOP", 776,  2);
        codesByAlpha.put( 	TONGA.alphaCode,  	TONGA);
        codesByNumeric.put( 	TONGA.numericCode,  	TONGA);

        CurrencyCode 	TRINIDAD_AND_TOBAGO = new CurrencyCode("TRINIDAD AND TOBAGO", "Trinidad and Tobago Dollar", "TTD", 780,  2);
        codesByAlpha.put( 	TRINIDAD_AND_TOBAGO.alphaCode,  	TRINIDAD_AND_TOBAGO);
        codesByNumeric.put( 	TRINIDAD_AND_TOBAGO.numericCode,  	TRINIDAD_AND_TOBAGO);

        // Three minor units: 7250 minor units is 7.250.
        CurrencyCode 	TUNISIA = new CurrencyCode("TUNISIA", "Tunisian Dinar", "TND", 788,  3);
        codesByAlpha.put( 	TUNISIA.alphaCode,  	TUNISIA);
        codesByNumeric.put( 	TUNISIA.numericCode,  	TUNISIA);

        CurrencyCode 	TURKEY = new CurrencyCode("TURKEY", "Turkish Lira", "TRY", 949,  2);
        codesByAlpha.put( 	TURKEY.alphaCode,  	TURKEY);
        codesByNumeric.put( 	TURKEY.numericCode,  	TURKEY);

        CurrencyCode 	TURKMENISTAN = new CurrencyCode("TURKMENISTAN", "New Manat", "TMT", 934,  2);
        codesByAlpha.put( 	TURKMENISTAN.alphaCode,  	TURKMENISTAN);
        codesByNumeric.put( 	TURKMENISTAN.numericCode,  	TURKMENISTAN);

        CurrencyCode 	TURKS_AND_CAICOS_ISLANDS = new CurrencyCode("TURKS AND CAICOS ISLANDS", "US Dollar", "USD", 840,  2);
        codesByAlpha.put( 	TURKS_AND_CAICOS_ISLANDS.alphaCode,  	TURKS_AND_CAICOS_ISLANDS);
        codesByNumeric.put( 	TURKS_AND_CAICOS_ISLANDS.numericCode,  	TURKS_AND_CAICOS_ISLANDS);

        CurrencyCode 	TUVALU = new CurrencyCode("TUVALU", "Australian Dollar", "AUD", 36,  2);
        codesByAlpha.put( 	TUVALU.alphaCode,  	TUVALU);
        codesByNumeric.put( 	TUVALU.numericCode,  	TUVALU);

        CurrencyCode 	UGANDA = new CurrencyCode("UGANDA", "Uganda Shilling", "UGX", 800,  2);
        codesByAlpha.put( 	UGANDA.alphaCode,  	UGANDA);
        codesByNumeric.put( 	UGANDA.numericCode,  	UGANDA);

        CurrencyCode 	UKRAINE = new CurrencyCode("UKRAINE", "Hryvnia", "UAH", 980,  2);
        codesByAlpha.put( 	UKRAINE.alphaCode,  	UKRAINE);
        codesByNumeric.put( 	UKRAINE.numericCode,  	UKRAINE);

        CurrencyCode 	UNITED_ARAB_EMIRATES = new CurrencyCode("UNITED ARAB EMIRATES", "UAE Dirham", "AED", 784,  2);
        codesByAlpha.put( 	UNITED_ARAB_EMIRATES.alphaCode,  	UNITED_ARAB_EMIRATES);
        codesByNumeric.put( 	UNITED_ARAB_EMIRATES.numericCode,  	UNITED_ARAB_EMIRATES);

        // Last "GBP"/826 row, so fromNumericCode(826) returns this entry with "GBP" and 2.
        CurrencyCode 	UNITED_KINGDOM = new CurrencyCode("UNITED KINGDOM", "Pound Sterling", "GBP", 826,  2);
        codesByAlpha.put( 	UNITED_KINGDOM.alphaCode,  	UNITED_KINGDOM);
        codesByNumeric.put( 	UNITED_KINGDOM.numericCode,  	UNITED_KINGDOM);

        // UNITED_STATES_1 is one more USD write. The next two rows add the distinct keys "USN"/997
        // and "USS"/998, so those codes resolve to their own entries rather than to a USD row.
        CurrencyCode 	UNITED_STATES_1 = new CurrencyCode("UNITED STATES", "US Dollar", "USD", 840,  2);
        codesByAlpha.put( 	UNITED_STATES_1.alphaCode,  	UNITED_STATES_1);
        codesByNumeric.put( 	UNITED_STATES_1.numericCode,  	UNITED_STATES_1);

        CurrencyCode 	UNITED_STATES_2 = new CurrencyCode("UNITED STATES", "US Dollar (Next day)", "USN", 997,  2);
        codesByAlpha.put( 	UNITED_STATES_2.alphaCode,  	UNITED_STATES_2);
        codesByNumeric.put( 	UNITED_STATES_2.numericCode,  	UNITED_STATES_2);

        CurrencyCode 	UNITED_STATES_3 = new CurrencyCode("UNITED STATES", "US Dollar (Same day)", "USS", 998,  2);
        codesByAlpha.put( 	UNITED_STATES_3.alphaCode,  	UNITED_STATES_3);
        codesByNumeric.put( 	UNITED_STATES_3.numericCode,  	UNITED_STATES_3);

        CurrencyCode 	UNITED_STATES_MINOR_OUTLYING_ISLANDS = new CurrencyCode("UNITED STATES MINOR OUTLYING ISLANDS", "US Dollar", "USD", 840,  2);
        codesByAlpha.put( 	UNITED_STATES_MINOR_OUTLYING_ISLANDS.alphaCode,  	UNITED_STATES_MINOR_OUTLYING_ISLANDS);
        codesByNumeric.put( 	UNITED_STATES_MINOR_OUTLYING_ISLANDS.numericCode,  	UNITED_STATES_MINOR_OUTLYING_ISLANDS);

        CurrencyCode 	URUGUAY_1 = new CurrencyCode("URUGUAY", "Peso Uruguayo", "UYU", 858,  2);
        codesByAlpha.put( 	URUGUAY_1.alphaCode,  	URUGUAY_1);
        codesByNumeric.put( 	URUGUAY_1.numericCode,  	URUGUAY_1);

        // Zero minor units, unlike "UYU" above with 2, so the two Uruguay codes scale amounts
        // differently: 500 minor units is 500 under 940 but 5.00 under 858.
        CurrencyCode 	URUGUAY_2 = new CurrencyCode("URUGUAY", "Uruguay Peso en Unidades Indexadas (URUIURUI)", "UYI", 940,  0);
        codesByAlpha.put( 	URUGUAY_2.alphaCode,  	URUGUAY_2);
        codesByNumeric.put( 	URUGUAY_2.numericCode,  	URUGUAY_2);

        CurrencyCode 	UZBEKISTAN = new CurrencyCode("UZBEKISTAN", "Uzbekistan Sum", "UZS", 860,  2);
        codesByAlpha.put( 	UZBEKISTAN.alphaCode,  	UZBEKISTAN);
        codesByNumeric.put( 	UZBEKISTAN.numericCode,  	UZBEKISTAN);

        CurrencyCode 	VANUATU = new CurrencyCode("VANUATU", "Vatu", "VUV", 548,  0);
        codesByAlpha.put( 	VANUATU.alphaCode,  	VANUATU);
        codesByNumeric.put( 	VANUATU.numericCode,  	VANUATU);

        // Last "EUR"/978 row in the block. It stays under both keys, so fromNumericCode(978)
        // returns this entry with "EUR" and 2.
        CurrencyCode 	VATICAN_CITY_STATE = new CurrencyCode("Vatican City State (HOLY SEE)", "Euro", "EUR", 978,  2);
        codesByAlpha.put( 	VATICAN_CITY_STATE.alphaCode,  	VATICAN_CITY_STATE);
        codesByNumeric.put( 	VATICAN_CITY_STATE.numericCode,  	VATICAN_CITY_STATE);

        CurrencyCode 	VENEZUELA = new CurrencyCode("VENEZUELA, BOLIVARIAN REPUBLIC OF", "Bolivar Fuerte", "VEF", 937,  2);
        codesByAlpha.put( 	VENEZUELA.alphaCode,  	VENEZUELA);
        codesByNumeric.put( 	VENEZUELA.numericCode,  	VENEZUELA);

        CurrencyCode 	VIET_NAM = new CurrencyCode("VIET NAM", "Dong", "VND", 704,  0);
        codesByAlpha.put( 	VIET_NAM.alphaCode,  	VIET_NAM);
        codesByNumeric.put( 	VIET_NAM.numericCode,  	VIET_NAM);

        CurrencyCode 	VIRGIN_ISLANDS_BRITISH = new CurrencyCode("VIRGIN ISLANDS (BRITISH)", "US Dollar", "USD", 840,  2);
        codesByAlpha.put( 	VIRGIN_ISLANDS_BRITISH.alphaCode,  	VIRGIN_ISLANDS_BRITISH);
        codesByNumeric.put( 	VIRGIN_ISLANDS_BRITISH.numericCode,  	VIRGIN_ISLANDS_BRITISH);

        // Last "USD"/840 row, so this is the entry left under both keys after the block runs.
        CurrencyCode 	VIRGIN_ISLANDS_US = new CurrencyCode("VIRGIN ISLANDS (US)", "US Dollar", "USD", 840,  2);
        codesByAlpha.put( 	VIRGIN_ISLANDS_US.alphaCode,  	VIRGIN_ISLANDS_US);
        codesByNumeric.put( 	VIRGIN_ISLANDS_US.numericCode,  	VIRGIN_ISLANDS_US);

        CurrencyCode 	WALLIS_AND_FUTUNA = new CurrencyCode("WALLIS AND FUTUNA", "CFP Franc", "XPF", 953,  0);
        codesByAlpha.put( 	WALLIS_AND_FUTUNA.alphaCode,  	WALLIS_AND_FUTUNA);
        codesByNumeric.put( 	WALLIS_AND_FUTUNA.numericCode,  	WALLIS_AND_FUTUNA);

        CurrencyCode 	WESTERN_SAHARA = new CurrencyCode("WESTERN SAHARA", "Moroccan Dirham", "MAD", 504,  2);
        codesByAlpha.put( 	WESTERN_SAHARA.alphaCode,  	WESTERN_SAHARA);
        codesByNumeric.put( 	WESTERN_SAHARA.numericCode,  	WESTERN_SAHARA);

        CurrencyCode 	YEMEN = new CurrencyCode("YEMEN", "Yemeni Rial", "YER", 886,  2);
        codesByAlpha.put( 	YEMEN.alphaCode,  	YEMEN);
        codesByNumeric.put( 	YEMEN.numericCode,  	YEMEN);

        CurrencyCode 	ZAMBIA = new CurrencyCode("ZAMBIA", "Zambian Kwacha", "ZMK", 894,  2);
        codesByAlpha.put( 	ZAMBIA.alphaCode,  	ZAMBIA);
        codesByNumeric.put( 	ZAMBIA.numericCode,  	ZAMBIA);

        CurrencyCode 	ZIMBABWE = new CurrencyCode("ZIMBABWE", "Zimbabwe Dollar", "ZWL", 932,  2);
        codesByAlpha.put( 	ZIMBABWE.alphaCode,  	ZIMBABWE);
        codesByNumeric.put( 	ZIMBABWE.numericCode,  	ZIMBABWE);

        // The ZZ rows list units that belong to no single country, and most of them have null
        // minor units. Their numeric codes do not collide with one another or with the national
        // rows, so each can be found by number.
        CurrencyCode 	ZZ01_Bond_Markets_Unit_European_EURCO = new CurrencyCode("ZZ01_Bond Markets Unit European_EURCO", "Bond Markets Unit European Composite Unit (EURCO)", "XBA", 955,  null);
        codesByAlpha.put( 	ZZ01_Bond_Markets_Unit_European_EURCO.alphaCode,  	ZZ01_Bond_Markets_Unit_European_EURCO);
        codesByNumeric.put( 	ZZ01_Bond_Markets_Unit_European_EURCO.numericCode,  	ZZ01_Bond_Markets_Unit_European_EURCO);

        CurrencyCode 	ZZ02_Bond_Markets_Unit_European_EMU_6 = new CurrencyCode("ZZ02_Bond Markets Unit European_EMU-6", "Bond Markets Unit European Monetary Unit (E.M.U.-6)", "XBB", 956,  null);
        codesByAlpha.put( 	ZZ02_Bond_Markets_Unit_European_EMU_6.alphaCode,  	ZZ02_Bond_Markets_Unit_European_EMU_6);
        codesByNumeric.put( 	ZZ02_Bond_Markets_Unit_European_EMU_6.numericCode,  	ZZ02_Bond_Markets_Unit_European_EMU_6);

        CurrencyCode 	ZZ03_Bond_Markets_Unit_European_EUA_9 = new CurrencyCode("ZZ03_Bond Markets Unit European_EUA-9", "Bond Markets Unit European Unit of Account 9 (E.U.A.-9)", "XBC", 957,  null);
        codesByAlpha.put( 	ZZ03_Bond_Markets_Unit_European_EUA_9.alphaCode,  	ZZ03_Bond_Markets_Unit_European_EUA_9);
        codesByNumeric.put( 	ZZ03_Bond_Markets_Unit_European_EUA_9.numericCode,  	ZZ03_Bond_Markets_Unit_European_EUA_9);

        CurrencyCode 	ZZ04_Bond_Markets_Unit_European_EUA_17 = new CurrencyCode("ZZ04_Bond Markets Unit European_EUA-17", "Bond Markets Unit European Unit of Account 17 (E.U.A.-17)", "XBD", 958,  null);
        codesByAlpha.put( 	ZZ04_Bond_Markets_Unit_European_EUA_17.alphaCode,  	ZZ04_Bond_Markets_Unit_European_EUA_17);
        codesByNumeric.put( 	ZZ04_Bond_Markets_Unit_European_EUA_17.numericCode,  	ZZ04_Bond_Markets_Unit_European_EUA_17);

        // Null numeric code: this row takes over the null key of codesByNumeric from SOUTH
        // GEORGIA. Its alphabetic key "XFU" is unique, so the entry stays in codesByAlpha, but
        // fromNumericCode cannot return it.
        CurrencyCode 	ZZ05_UIC_Franc = new CurrencyCode("ZZ05_UIC-Franc", "UIC-Franc", "XFU", null,  null);
        codesByAlpha.put( 	ZZ05_UIC_Franc.alphaCode,  	ZZ05_UIC_Franc);
        codesByNumeric.put( 	ZZ05_UIC_Franc.numericCode,  	ZZ05_UIC_Franc);

        // "XTS"/963 is unique and carries null minor units, so
        // fromNumericCode(963).getMinorUnits() is null.
        CurrencyCode 	ZZ06_Testing_Code = new CurrencyCode("ZZ06_Testing_Code", "Codes specifically reserved for testing purposes", "XTS", 963,  null);
        codesByAlpha.put( 	ZZ06_Testing_Code.alphaCode,  	ZZ06_Testing_Code);
        codesByNumeric.put( 	ZZ06_Testing_Code.numericCode,  	ZZ06_Testing_Code);

        // Code 999 with null minor units; a lookup for 999 returns this entry, not null, so a null
        // check on the entry alone does not detect it.
        CurrencyCode 	ZZ07_No_Currency = new CurrencyCode("ZZ07_No_Currency", "The codes assigned for transactions where no currency is involved", "XXX", 999,  null);
        codesByAlpha.put( 	ZZ07_No_Currency.alphaCode,  	ZZ07_No_Currency);
        codesByNumeric.put( 	ZZ07_No_Currency.numericCode,  	ZZ07_No_Currency);

        // The precious-metal rows use codes 959, 964, 962 and 961, each with null minor units, so
        // amount scaling cannot be applied to them.
        CurrencyCode 	ZZ08_Gold = new CurrencyCode("ZZ08_Gold", "Gold", "XAU", 959,  null);
        codesByAlpha.put( 	ZZ08_Gold.alphaCode,  	ZZ08_Gold);
        codesByNumeric.put( 	ZZ08_Gold.numericCode,  	ZZ08_Gold);

        CurrencyCode 	ZZ09_Palladium = new CurrencyCode("ZZ09_Palladium", "Palladium", "XPD", 964,  null);
        codesByAlpha.put( 	ZZ09_Palladium.alphaCode,  	ZZ09_Palladium);
        codesByNumeric.put( 	ZZ09_Palladium.numericCode,  	ZZ09_Palladium);

        CurrencyCode 	ZZ10_Platinum = new CurrencyCode("ZZ10_Platinum", "Platinum", "XPT", 962,  null);
        codesByAlpha.put( 	ZZ10_Platinum.alphaCode,  	ZZ10_Platinum);
        codesByNumeric.put( 	ZZ10_Platinum.numericCode,  	ZZ10_Platinum);

        CurrencyCode 	ZZ11_Silver = new CurrencyCode("ZZ11_Silver", "Silver", "XAG", 961,  null);
        codesByAlpha.put( 	ZZ11_Silver.alphaCode,  	ZZ11_Silver);
        codesByNumeric.put( 	ZZ11_Silver.numericCode,  	ZZ11_Silver);

    }

    /**
     * Private, so only the static block above can create entries; no other instances exist.
     * Arguments are stored as given, with no checks. Null is accepted for both Integer parameters,
     * and the text "null" is accepted for the alphabetic code. Nothing in the class assigns these
     * fields again after construction.
     */
    private CurrencyCode(String countryName, String currencyName, String alphaCode, Integer numericCode, Integer minorUnits) {
        this. countryName = countryName;
        this.currencyName = currencyName;
        this.alphaCode = alphaCode;
        this.numericCode = numericCode;
        this.minorUnits = minorUnits;
    }

    /**
     * Returns the code stored for this entry. Entries that come back from fromNumericCode always
     * carry a three-letter code: the rows holding the text "null" sit only under the null numeric
     * key, which an int argument cannot reach.
     */
    public String getAlphaCode() {
        return alphaCode;
    }

    /**
     * May return null, for example for the entries under 960, 965, 963, 999 and the metal codes.
     * Unboxing that into an int throws NullPointerException, so check it before arithmetic.
     * Otherwise the value is the digit count for scaling: with 2, divide a minor-unit amount by
     * 100.
     */
    public Integer getMinorUnits() {
        return minorUnits;
    }

    /**
     * getter by ISO 4217 numeric code
     */
    public static CurrencyCode fromNumericCode(int numericCode) {
        // The int is boxed to an Integer and matched by value with equals, so two separately boxed
        // 978s find the same entry. An unregistered number, such as 0 or any negative value,
        // returns null. Where several rows share a code, the result is the last one registered:
        // 840 gives the VIRGIN ISLANDS (US) row and 978 the Vatican City State row. Every call
        // returns the same stored object.
        return codesByNumeric.get(numericCode);
    }
}
