/*
 * Maps each language to a code, a numeric id, a display name in that language and a locale tag.
 * The companion offers lookup by id with English as the fallback, plus a fixed subset returned by
 * supported(). Codes and locales repeat across entries, so id is the only field that tells every
 * entry apart.
 */
package com.brarotro.conversations.sdk.models.agent

enum class Language(val code: String, val id: Long, val localName: String, val locale: String) {
    Croatian("HR", 1, "Hrvatski", "hr-HR"),
    English("en", 2, "English", "en-US"),
    German_CH("DE", 3, "Deutsch", "de-DE"),
    Slovene("SI", 6, "Slovenski", "si-SI"),
    French("FR", 7, "Français", "fr-FR"),
    Spanish("es", 8, "Español", "es-LA"),
    Russian("RU", 9, "Русский", "ru-RU"),
    Greek("el", 10, "Ελληνικά", "el-GR"),
    Portuguese("PT", 11, "Português", "pt-BR"),
    Hebrew("HE", 12, "עִבְרִית", "he-IL"),
    Arabic("AR", 13, "العربية", "ar-EG"),
    Czech("CS", 14, "Čeština", "cs-CZ"),
    Slovak("SK", 15, "Slovenský", "sk-SK"),
    Turkish("TR", 16, "Türkçe", "tr-TR"),
    Italian("IT", 17, "Italiano", "it-IT"),
    Serbian("SR", 18, "Srpski", "sr-RS"),
    Polish("PL", 19, "Polski", "pl-PL"),
    Afrikaans("AF", 20, "Afrikaans", "af"),
    /**
     * Shares code and locale with Portuguese; only the id tells them apart.
     */
    Portuguese_Brasil("PT", 21, "Português", "pt-BR"),

    // Shares the Serbian language code
    Montenegrin("SR", 22, "Crnogorski", "sr-ME"),
    Swedish("SV", 25, "Svenska", "sv-SE"),
    Norwegian("NO", 26, "Norsk", "no-NO"),
    Vietnamese("vn", 27, "Vietnamese", "vn-VN"),
    Thai("TH", 28, "Thai", "th-TH"),
    Ukrainian("UK", 29, "Український", "uk-UA"),
    Lithuanian("LT", 30, "Lietuvių", "lt-lT"),
    Romanian("Ro", 31, "Română", "ro-RO"),
    Finnish("FI", 32, "Suomi", "fi-FI"),
    Dutch("nl", 33, "Nederlands", "nl-NL"),
    Chinese_Traditional("zh_Hant", 34, "繁體中文", "zh-TW"),

    @Suppress("EnumEntryName")
    Chinese_Simplified("zh_Hans", 35, "简体中文", "zh-Hans"),
    Danish("da", 38, "Dansk", "da-DK"),
    Latvian("lv", 40, "Latviešu", "lv-LV"),

    // Same code and locale as Spanish, under a separate id
    Spanish_Latin_America("es", 41, "Español", "es-LA"),
    Hungarian("hu", 42, "Magyar", "hu-HU"),
    Korean("ko", 43, "한국어", "ko-KR"),
    Japanese("ja", 44, "日本語", "ja-JP"),

    ;

    companion object {
        val defaultLanguage = English
        /**
         * Scans the entries in declaration order and returns the first with a matching id; an id
         * with no entry, such as 4, yields English.
         */
        fun getById(languageId: Long): Language = values().find { language -> language.id == languageId } ?: defaultLanguage
        /**
         * Builds a fresh insertion-ordered set of 14 entries on each call, so callers may modify
         * the result without affecting later calls.
         */
        fun supported(): MutableSet<Language> = mutableSetOf(
            Arabic,
            Chinese_Simplified,
            Chinese_Traditional,
            French,
            German_CH,
            Italian,
            Japanese,
            Korean,
            English,
            Spanish,
            Portuguese_Brasil,
            Russian,
            Swedish,
            Turkish
        )
    }
}
