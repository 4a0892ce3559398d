/*
 * Keeps a fixed, in-memory list of languages that callers look up by numeric id, with the English
 * entry returned when an id is not found.
 */
package com.brarotro.conversations.sdk.utils

internal object Languages {
    /**
     * Ids are unique but not contiguous; there is no 4, 5, 23, 24, 36, 37 or 39. Codes and locales
     * do repeat: 11 and 21 share "PT" and pt-BR, 8 and 41 share "es" and es-LA, and 18 and 22
     * share "SR". Only the id identifies an entry. Codes also vary in case, as in "HR", "en", "Ro"
     * and "zh_Hant".
     */
    private val languages = listOf(
        Language(1, "HR", "Croatian", "Hrvatski", "hr-HR"),
        Language(2, "en", "English", "English", "en-US"),
        Language(3, "DE", "German (CH)", "Deutsch (CH)", "de-DE"),
        Language(6, "SI", "Slovene", "Slovenski", "si-SI"),
        Language(7, "FR", "French", "Français", "fr-FR"),
        Language(8, "es", "Spanish", "Español", "es-LA"),
        Language(9, "RU", "Russian", "Русский", "ru-RU"),
        Language(10, "el", "Greek", "Ελληνικά", "el-GR"),
        Language(11, "PT", "Portuguese", "Português", "pt-BR"),
        Language(12, "HE", "Hebrew", "עִבְרִית", "he-IL"),
        Language(13, "AR", "Arabic", "العربية", "ar-EG"),
        Language(14, "CS", "Czech", "Čeština", "cs-CZ"),
        Language(15, "SK", "Slovak", "Slovenský", "sk-SK"),
        Language(16, "TR", "Turkish", "Türkçe", "tr-TR"),
        Language(17, "IT", "Italian", "Italiano", "it-IT"),
        Language(18, "SR", "Serbian", "Srpski", "sr-RS"),
        Language(19, "PL", "Polish", "Polski", "pl-PL"),
        Language(20, "AF", "Afrikaans", "Afrikaans", "af"),
        Language(21, "PT", "Portuguese (Brasil)", "Português (do Brasil)", "pt-BR"),
        Language(22, "SR", "Montenegrin", "Crnogorski", "sr-ME"),
        Language(25, "SV", "Swedish", "Svenska", "sv-SE"),
        Language(26, "NO", "Norwegian", "Norsk", "no-NO"),
        Language(27, "vn", "Vietnamese", "Vietnamese", "vn-VN"),
        Language(28, "TH", "Thai", "Thai", "th-TH"),
        Language(29, "UK", "Ukrainian", "Український", "uk-UA"),
        Language(30, "LT", "Lithuanian", "Lietuvių", "lt-lT"),
        Language(31, "Ro", "Romanian", "Română", "ro-RO"),
        Language(32, "FI", "Finnish", "Suomi", "fi-FI"),
        Language(33, "nl", "Dutch", "Nederlands", "nl-NL"),
        Language(34, "zh_Hant", "Chinese (Traditional)", "繁體中文", "zh-TW"),
        Language(35, "zh_Hans", "Chinese (Simplified)", "简体中文", "zh-Hans"),
        Language(38, "da", "Danish", "Dansk", "da-DK"),
        Language(40, "lv", "Latvian", "Latviešu", "lv-LV"),
        Language(41, "es", "Spanish (Latin America)", "Español (América Latina)", "es-LA"),
        Language(42, "hu", "Hungarian", "Magyar", "hu-HU"),
        Language(43, "ko", "Korean", "한국어", "ko-KR"),
        Language(44, "ja", "Japanese", "日本語", "ja-JP"),
    )

    /**
     * Found by an exact, case-sensitive match on code "en", which is the entry with id 2, and
     * searched again on every read. If no entry has that exact code, the !! throws
     * NullPointerException.
     */
    val defaultLanguage: Language
        get() = languages.firstOrNull { it.code == "en" }!!

    /**
     * Since ids are unique, the first match is the only match. For example, 44 gives Japanese,
     * while an id with no entry, such as 4 or 0, gives the English default.
     */
    fun getLanguage(languageId: Long): Language =
        languages.firstOrNull { it.id == languageId } ?: defaultLanguage

}
