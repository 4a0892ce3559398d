/*
 * Maps a fixed set of numeric ids to tz-database zone identifiers and readable labels, and turns
 * an id back into its entry. Each constant carries three values: the numeric id used as the lookup
 * key, the zoneId string in Region/City form, and a display label. The companion builds an
 * id-keyed map once, when the enum class initializes. getTimeZoneById reads from that map, so a
 * lookup costs one hash probe rather than a scan of every constant. No lookup by zoneId or label
 * is offered, so a caller holding one of those must search values() itself.
 */
package com.brarotro.conversations.sdk.models.agent

/**
 * Each constant fixes these three read-only values. id is a Long and is the only key the companion
 * indexes. It is unrelated to ordinal, which follows declaration order. Reordering entries changes
 * ordinal and the order of values(), but leaves each id and every getTimeZoneById result
 * unchanged. zoneId keeps slashes and underscores, while timeZoneName is the spaced label meant
 * for display.
 */
enum class TimeZone(val id: Long, val zoneId: String, val timeZoneName: String) {
    /**
     * Ids are neither sequential nor sorted by position: this first entry has 113, while
     * Asia_Dubai further down has 2, and gaps are common. Persist or send id rather than name or
     * ordinal. A new entry needs an id that no other constant uses, because associateBy in the
     * companion would otherwise keep only the later constant for that key.
     */
    Asia_Kabul(113, "Asia/Kabul", "Asia / Kabul"),
    Europe_Mariehamn(1404, "Europe/Mariehamn", "Europe / Mariehamn"),
    Europe_Tirane(284, "Europe/Tirane", "Europe / Tirane"),
    Africa_Algiers(14, "Africa/Algiers", "Africa / Algiers"),
    Pacific_Pago_Pago(1033, "Pacific/Pago_Pago", "Pacific / Pago Pago"),
    Europe_Andorra(686, "Europe/Andorra", "Europe / Andorra"),
    Africa_Luanda(138, "Africa/Luanda", "Africa / Luanda"),
    America_Anguilla(687, "America/Anguilla", "America / Anguilla"),
    Antarctica_Casey(1034, "Antarctica/Casey", "Antarctica / Casey"),
    Antarctica_Davis(1035, "Antarctica/Davis", "Antarctica / Davis"),
    /**
     * The label keeps the zone's mixed-case spelling exactly, so timeZoneName is not a title-cased
     * form. Here it differs from zoneId only in the spaces around the slash.
     */
    Antarctica_DumontDUrville(4707, "Antarctica/DumontDUrville", "Antarctica / DumontDUrville"),
    Antarctica_Mawson(1031, "Antarctica/Mawson", "Antarctica / Mawson"),
    Antarctica_Neumayer(4885, "Antarctica/Neumayer", "Antarctica / Neumayer"),
    Antarctica_Orcadas(4086, "Antarctica/Orcadas", "Antarctica / Orcadas"),
    Antarctica_Palmer(4213, "Antarctica/Palmer", "Antarctica / Palmer"),
    /**
     * Antarctica/South_Pole is a link name in the tz database rather than a primary zone name. Its
     * label follows the usual pattern, with the underscore turned into a space.
     */
    Antarctica_South_Pole(468, "Antarctica/South_Pole", "Antarctica / South Pole"),
    Antarctica_Troll(4365, "Antarctica/Troll", "Antarctica / Troll"),
    Antarctica_Vostok(3930, "Antarctica/Vostok", "Antarctica / Vostok"),
    America_Antigua(688, "America/Antigua", "America / Antigua"),
    /**
     * Label derivation traced on this entry: zoneId America/Buenos_Aires becomes timeZoneName
     * America / Buenos Aires by padding the slash with spaces and turning the underscore into a
     * space. A caller that needs a valid zone identifier must use zoneId, since the label with its
     * spaces is not one.
     */
    America_Buenos_Aires(51, "America/Buenos_Aires", "America / Buenos Aires"),
    Asia_Yerevan(370, "Asia/Yerevan", "Asia / Yerevan"),
    America_Aruba(689, "America/Aruba", "America / Aruba"),
    Australia_Adelaide(5, "Australia/Adelaide", "Australia / Adelaide"),
    Australia_Brisbane(47, "Australia/Brisbane", "Australia / Brisbane"),
    Australia_Darwin(72, "Australia/Darwin", "Australia / Darwin"),
    Australia_Eucla(1980, "Australia/Eucla", "Australia / Eucla"),
    Australia_Lord_Howe(750, "Australia/Lord_Howe", "Australia / Lord Howe"),
    Australia_Melbourne(152, "Australia/Melbourne", "Australia / Melbourne"),
    Australia_Perth(196, "Australia/Perth", "Australia / Perth"),
    Europe_Vienna(259, "Europe/Vienna", "Europe / Vienna"),
    Asia_Baku(369, "Asia/Baku", "Asia / Baku"),
    Asia_Bahrain(15, "Asia/Bahrain", "Asia / Bahrain"),
    Asia_Dhaka(73, "Asia/Dhaka", "Asia / Dhaka"),
    America_Barbados(46, "America/Barbados", "America / Barbados"),
    Europe_Minsk(285, "Europe/Minsk", "Europe / Minsk"),
    Europe_Brussels(48, "Europe/Brussels", "Europe / Brussels"),
    America_Belize(36, "America/Belize", "America / Belize"),
    /**
     * This constant is named Porto_Novo without a region prefix, unlike most of its neighbours.
     * Its zoneId still reads Africa/Porto-Novo with the hyphen, and the label keeps that hyphen
     * too. Any code that reaches this entry by name, for example through valueOf, has to use
     * Porto_Novo exactly.
     */
    Porto_Novo(203, "Africa/Porto-Novo", "Africa / Porto-Novo"),
    Atlantic_Bermuda(38, "Atlantic/Bermuda", "Atlantic / Bermuda"),
    Asia_Thimphu(690, "Asia/Thimphu", "Asia / Thimphu"),
    America_La_Paz(1888, "America/La_Paz", "America / La Paz"),
    Europe_Sarajevo(691, "Europe/Sarajevo", "Europe / Sarajevo"),
    Africa_Gaborone(86, "Africa/Gaborone", "Africa / Gaborone"),
    America_Sao_Paulo(45, "America/Sao_Paulo", "America / Sao Paulo"),
    America_Noronha(751, "America/Noronha", "America / Noronha"),
    America_Boa_Vista(144, "America/Boa_Vista", "America / Boa Vista"),
    America_Rio_Branco(752, "America/Rio_Branco", "America / Rio Branco"),
    Indian_Chagos(932, "Indian/Chagos", "Indian / Chagos"),
    America_Tortola(692, "America/Tortola", "America / Tortola"),
    Asia_Brunei(693, "Asia/Brunei", "Asia / Brunei"),
    Europe_Sofia(238, "Europe/Sofia", "Europe / Sofia"),
    Africa_Ouagadougou(186, "Africa/Ouagadougou", "Africa / Ouagadougou"),
    Africa_Bujumbura(3446, "Africa/Bujumbura", "Africa / Bujumbura"),
    Atlantic_Cape_Verde(685, "Atlantic/Cape_Verde", "Atlantic / Cape Verde"),
    Asia_Phnom_Penh(199, "Asia/Phnom_Penh", "Asia / Phnom Penh"),
    Africa_Douala(267, "Africa/Douala", "Africa / Douala"),
    /**
     * This is another entry whose name drops the region: the constant is Blanc_Sablon, but zoneId
     * is America/Blanc-Sablon. valueOf called with America_Blanc_Sablon would throw
     * IllegalArgumentException, so look this entry up through its id or by scanning zoneId
     * instead.
     */
    Blanc_Sablon(1922, "America/Blanc-Sablon", "America / Blanc-Sablon"),
    America_Edmonton(55, "America/Edmonton", "America / Edmonton"),
    America_Coral_Harbour(1160, "America/Coral_Harbour", "America / Coral Harbour"),
    America_Dawson_Creek(1090, "America/Dawson_Creek", "America / Dawson Creek"),
    America_Halifax(286, "America/Halifax", "America / Halifax"),
    America_Toronto(165, "America/Toronto", "America / Toronto"),
    America_Regina(210, "America/Regina", "America / Regina"),
    America_St_Johns(175, "America/St_Johns", "America / St Johns"),
    America_Vancouver(256, "America/Vancouver", "America / Vancouver"),
    America_Whitehorse(679, "America/Whitehorse", "America / Whitehorse"),
    America_Winnipeg(265, "America/Winnipeg", "America / Winnipeg"),
    America_Kralendijk(2239, "America/Kralendijk", "America / Kralendijk"),
    America_Cayman(377, "America/Cayman", "America / Cayman"),
    Africa_Bangui(694, "Africa/Bangui", "Africa / Bangui"),
    Africa_Ndjamena(174, "Africa/Ndjamena", "Africa / Ndjamena"),
    Pacific_Easter(914, "Pacific/Easter", "Pacific / Easter"),
    America_Punta_Arenas(574, "America/Punta_Arenas", "America / Punta Arenas"),
    America_Santiago(232, "America/Santiago", "America / Santiago"),
    Asia_Shanghai(33, "Asia/Shanghai", "Asia / Shanghai"),
    Indian_Christmas(695, "Indian/Christmas", "Indian / Christmas"),
    Indian_Cocos(1503, "Indian/Cocos", "Indian / Cocos"),
    America_Bogota(41, "America/Bogota", "America / Bogota"),
    Indian_Comoro(696, "Indian/Comoro", "Indian / Comoro"),
    Africa_Brazzaville(926, "Africa/Brazzaville", "Africa / Brazzaville"),
    Africa_Kinshasa(121, "Africa/Kinshasa", "Africa / Kinshasa"),
    Africa_Lubumbashi(139, "Africa/Lubumbashi", "Africa / Lubumbashi"),
    Pacific_Rarotonga(279, "Pacific/Rarotonga", "Pacific / Rarotonga"),
    America_Costa_Rica(225, "America/Costa_Rica", "America / Costa Rica"),
    Africa_Abidjan(935, "Africa/Abidjan", "Africa / Abidjan"),
    Europe_Zagreb(281, "Europe/Zagreb", "Europe / Zagreb"),
    America_Havana(99, "America/Havana", "America / Havana"),
    Asia_Nicosia(680, "Asia/Nicosia", "Asia / Nicosia"),
    Europe_Prague(204, "Europe/Prague", "Europe / Prague"),
    Europe_Copenhagen(69, "Europe/Copenhagen", "Europe / Copenhagen"),
    Africa_Djibouti(697, "Africa/Djibouti", "Africa / Djibouti"),
    America_Santo_Domingo(230, "America/Santo_Domingo", "America / Santo Domingo"),
    America_Dominica(698, "America/Dominica", "America / Dominica"),
    Asia_Dili(768, "Asia/Dili", "Asia / Dili"),
    Pacific_Galapagos(915, "Pacific/Galapagos", "Pacific / Galapagos"),
    America_Guayaquil(190, "America/Guayaquil", "America / Guayaquil"),
    Africa_Cairo(53, "Africa/Cairo", "Africa / Cairo"),
    America_El_Salvador(228, "America/El_Salvador", "America / El Salvador"),
    Africa_Malabo(699, "Africa/Malabo", "Africa / Malabo"),
    Africa_Asmera(700, "Africa/Asmera", "Africa / Asmera"),
    Europe_Tallinn(242, "Europe/Tallinn", "Europe / Tallinn"),
    Africa_Mbabane(149, "Africa/Mbabane", "Africa / Mbabane"),
    Africa_Addis_Ababa(7, "Africa/Addis_Ababa", "Africa / Addis Ababa"),
    Atlantic_Stanley(630, "Atlantic/Stanley", "Atlantic / Stanley"),
    Atlantic_Faeroe(701, "Atlantic/Faeroe", "Atlantic / Faeroe"),
    Pacific_Fiji(82, "Pacific/Fiji", "Pacific / Fiji"),
    Europe_Helsinki(101, "Europe/Helsinki", "Europe / Helsinki"),
    Europe_Paris(195, "Europe/Paris", "Europe / Paris"),
    America_Cayenne(61, "America/Cayenne", "America / Cayenne"),
    Pacific_Gambier(1028, "Pacific/Gambier", "Pacific / Gambier"),
    Pacific_Tahiti(278, "Pacific/Tahiti", "Pacific / Tahiti"),
    Pacific_Marquesas(1027, "Pacific/Marquesas", "Pacific / Marquesas"),
    Indian_Kerguelen(397, "Indian/Kerguelen", "Indian / Kerguelen"),
    Africa_Libreville(129, "Africa/Libreville", "Africa / Libreville"),
    Africa_Banjul(30, "Africa/Banjul", "Africa / Banjul"),
    Asia_Tbilisi(371, "Asia/Tbilisi", "Asia / Tbilisi"),
    Europe_Berlin(37, "Europe/Berlin", "Europe / Berlin"),
    Africa_Accra(4, "Africa/Accra", "Africa / Accra"),
    Europe_Gibraltar(89, "Europe/Gibraltar", "Europe / Gibraltar"),
    Europe_Athens(26, "Europe/Athens", "Europe / Athens"),
    America_Danmarkshavn(2114, "America/Danmarkshavn", "America / Danmarkshavn"),
    America_Scoresbysund(705, "America/Scoresbysund", "America / Scoresbysund"),
    America_Godthab(703, "America/Godthab", "America / Godthab"),
    America_Thule(704, "America/Thule", "America / Thule"),
    America_Grenada(706, "America/Grenada", "America / Grenada"),
    America_Guadeloupe(707, "America/Guadeloupe", "America / Guadeloupe"),
    Pacific_Guam(91, "Pacific/Guam", "Pacific / Guam"),
    America_Guatemala(94, "America/Guatemala", "America / Guatemala"),
    Europe_Guernsey(708, "Europe/Guernsey", "Europe / Guernsey"),
    Africa_Bissau(40, "Africa/Bissau", "Africa / Bissau"),
    Africa_Conakry(67, "Africa/Conakry", "Africa / Conakry"),
    America_Guyana(88, "America/Guyana", "America / Guyana"),
    /**
     * The constant is named au_Prince as it stands, and its zoneId is America/Port-au-Prince. The
     * name starts in lowercase and leaves out the rest of the zone, so a search or a valueOf call
     * built from the zone name will not reach this entry. Id 709 is the dependable handle.
     */
    au_Prince(709, "America/Port-au-Prince", "America / Port-au-Prince"),
    America_Tegucigalpa(245, "America/Tegucigalpa", "America / Tegucigalpa"),
    Asia_Hong_Kong(102, "Asia/Hong_Kong", "Asia / Hong Kong"),
    Europe_Budapest(50, "Europe/Budapest", "Europe / Budapest"),
    Atlantic_Reykjavik(211, "Atlantic/Reykjavik", "Atlantic / Reykjavik"),
    /**
     * zoneId here is Asia/Calcutta, a backward-compatibility link name in the tz database rather
     * than the primary name of that zone. The enum itself compares nothing, but a caller that
     * matches zoneId against a primary name got elsewhere would miss this entry. The same holds
     * for Asia/Saigon, Europe/Kiev and America/Godthab further down.
     */
    Asia_Calcutta(176, "Asia/Calcutta", "Asia / Calcutta"),
    Asia_Jakarta(108, "Asia/Jakarta", "Asia / Jakarta"),
    Asia_Makassar(653, "Asia/Makassar", "Asia / Makassar"),
    Asia_Jayapura(2436, "Asia/Jayapura", "Asia / Jayapura"),
    Asia_Tehran(246, "Asia/Tehran", "Asia / Tehran"),
    Asia_Baghdad(27, "Asia/Baghdad", "Asia / Baghdad"),
    Europe_Dublin(78, "Europe/Dublin", "Europe / Dublin"),
    Europe_Isle_of_Man(716, "Europe/Isle_of_Man", "Europe / Isle of Man"),
    Asia_Jerusalem(110, "Asia/Jerusalem", "Asia / Jerusalem"),
    Europe_Rome(215, "Europe/Rome", "Europe / Rome"),
    America_Jamaica(120, "America/Jamaica", "America / Jamaica"),
    Asia_Tokyo(248, "Asia/Tokyo", "Asia / Tokyo"),
    Europe_Jersey(712, "Europe/Jersey", "Europe / Jersey"),
    Asia_Amman(11, "Asia/Amman", "Asia / Amman"),
    Asia_Almaty(921, "Asia/Almaty", "Asia / Almaty"),
    Asia_Oral(2352, "Asia/Oral", "Asia / Oral"),
    Africa_Nairobi(170, "Africa/Nairobi", "Africa / Nairobi"),
    Pacific_Kiritimati(274, "Pacific/Kiritimati", "Pacific / Kiritimati"),
    Pacific_Enderbury(713, "Pacific/Enderbury", "Pacific / Enderbury"),
    Pacific_Tarawa(675, "Pacific/Tarawa", "Pacific / Tarawa"),
    Asia_Kuwait(123, "Asia/Kuwait", "Asia / Kuwait"),
    Asia_Bishkek(384, "Asia/Bishkek", "Asia / Bishkek"),
    Asia_Vientiane(260, "Asia/Vientiane", "Asia / Vientiane"),
    Europe_Riga(602, "Europe/Riga", "Europe / Riga"),
    Asia_Beirut(34, "Asia/Beirut", "Asia / Beirut"),
    Africa_Maseru(147, "Africa/Maseru", "Africa / Maseru"),
    Africa_Monrovia(161, "Africa/Monrovia", "Africa / Monrovia"),
    Africa_Tripoli(252, "Africa/Tripoli", "Africa / Tripoli"),
    Europe_Vaduz(714, "Europe/Vaduz", "Europe / Vaduz"),
    Europe_Vilnius(660, "Europe/Vilnius", "Europe / Vilnius"),
    Europe_Luxembourg(534, "Europe/Luxembourg", "Europe / Luxembourg"),
    Asia_Macau(754, "Asia/Macau", "Asia / Macau"),
    Indian_Antananarivo(20, "Indian/Antananarivo", "Indian / Antananarivo"),
    Africa_Blantyre(130, "Africa/Blantyre", "Africa / Blantyre"),
    Asia_Kuala_Lumpur(122, "Asia/Kuala_Lumpur", "Asia / Kuala Lumpur"),
    Indian_Maldives(715, "Indian/Maldives", "Indian / Maldives"),
    Africa_Bamako(29, "Africa/Bamako", "Africa / Bamako"),
    Europe_Malta(255, "Europe/Malta", "Europe / Malta"),
    Pacific_Majuro(717, "Pacific/Majuro", "Pacific / Majuro"),
    America_Martinique(718, "America/Martinique", "America / Martinique"),
    Africa_Nouakchott(183, "Africa/Nouakchott", "Africa / Nouakchott"),
    Indian_Mauritius(201, "Indian/Mauritius", "Indian / Mauritius"),
    Indian_Mayotte(719, "Indian/Mayotte", "Indian / Mayotte"),
    America_Cancun(923, "America/Cancun", "America / Cancun"),
    America_Ojinaga(2193, "America/Ojinaga", "America / Ojinaga"),
    America_Hermosillo(503, "America/Hermosillo", "America / Hermosillo"),
    America_Matamoros(2348, "America/Matamoros", "America / Matamoros"),
    America_Mazatlan(148, "America/Mazatlan", "America / Mazatlan"),
    America_Tijuana(154, "America/Tijuana", "America / Tijuana"),
    America_Mexico_City(155, "America/Mexico_City", "America / Mexico City"),
    Pacific_Truk(1069, "Pacific/Truk", "Pacific / Truk"),
    Pacific_Ponape(1072, "Pacific/Ponape", "Pacific / Ponape"),
    Europe_Chisinau(177, "Europe/Chisinau", "Europe / Chisinau"),
    Europe_Monaco(674, "Europe/Monaco", "Europe / Monaco"),
    Asia_Hovd(950, "Asia/Hovd", "Asia / Hovd"),
    Asia_Ulaanbaatar(720, "Asia/Ulaanbaatar", "Asia / Ulaanbaatar"),
    Europe_Podgorica(744, "Europe/Podgorica", "Europe / Podgorica"),
    America_Montserrat(721, "America/Montserrat", "America / Montserrat"),
    Africa_Casablanca(60, "Africa/Casablanca", "Africa / Casablanca"),
    Africa_Maputo(146, "Africa/Maputo", "Africa / Maputo"),
    Asia_Rangoon(208, "Asia/Rangoon", "Asia / Rangoon"),
    Africa_Windhoek(266, "Africa/Windhoek", "Africa / Windhoek"),
    Pacific_Nauru(276, "Pacific/Nauru", "Pacific / Nauru"),
    Asia_Katmandu(117, "Asia/Katmandu", "Asia / Katmandu"),
    Europe_Amsterdam(16, "Europe/Amsterdam", "Europe / Amsterdam"),
    Pacific_Noumea(723, "Pacific/Noumea", "Pacific / Noumea"),
    Pacific_Chatham(63, "Pacific/Chatham", "Pacific / Chatham"),
    Pacific_Auckland(264, "Pacific/Auckland", "Pacific / Auckland"),
    America_Managua(143, "America/Managua", "America / Managua"),
    Africa_Lagos(125, "Africa/Lagos", "Africa / Lagos"),
    Africa_Niamey(180, "Africa/Niamey", "Africa / Niamey"),
    Pacific_Niue(724, "Pacific/Niue", "Pacific / Niue"),
    Pacific_Norfolk(725, "Pacific/Norfolk", "Pacific / Norfolk"),
    Pacific_Saipan(934, "Pacific/Saipan", "Pacific / Saipan"),
    Asia_Pyongyang(205, "Asia/Pyongyang", "Asia / Pyongyang"),
    Europe_Skopje(673, "Europe/Skopje", "Europe / Skopje"),
    Europe_Oslo(187, "Europe/Oslo", "Europe / Oslo"),
    Asia_Muscat(169, "Asia/Muscat", "Asia / Muscat"),
    Asia_Karachi(106, "Asia/Karachi", "Asia / Karachi"),
    Pacific_Palau(5606, "Pacific/Palau", "Pacific / Palau"),
    Asia_Hebron(1048, "Asia/Hebron", "Asia / Hebron"),
    America_Panama(192, "America/Panama", "America / Panama"),
    Pacific_Bougainville(3578, "Pacific/Bougainville", "Pacific / Bougainville"),
    Pacific_Port_Moresby(193, "Pacific/Port_Moresby", "Pacific / Port Moresby"),
    America_Asuncion(21, "America/Asuncion", "America / Asuncion"),
    America_Lima(131, "America/Lima", "America / Lima"),
    Asia_Manila(145, "Asia/Manila", "Asia / Manila"),
    Pacific_Pitcairn(755, "Pacific/Pitcairn", "Pacific / Pitcairn"),
    Europe_Warsaw(262, "Europe/Warsaw", "Europe / Warsaw"),
    Europe_Lisbon(133, "Europe/Lisbon", "Europe / Lisbon"),
    Atlantic_Azores(271, "Atlantic/Azores", "Atlantic / Azores"),
    America_Puerto_Rico(226, "America/Puerto_Rico", "America / Puerto Rico"),
    Asia_Qatar(8, "Asia/Qatar", "Asia / Qatar"),
    Indian_Reunion(216, "Indian/Reunion", "Indian / Reunion"),
    Europe_Bucharest(49, "Europe/Bucharest", "Europe / Bucharest"),
    Asia_Anadyr(17, "Asia/Anadyr", "Asia / Anadyr"),
    Asia_Irkutsk(378, "Asia/Irkutsk", "Asia / Irkutsk"),
    Europe_Kaliningrad(528, "Europe/Kaliningrad", "Europe / Kaliningrad"),
    Asia_Krasnoyarsk(372, "Asia/Krasnoyarsk", "Asia / Krasnoyarsk"),
    Asia_Magadan(380, "Asia/Magadan", "Asia / Magadan"),
    Europe_Moscow(166, "Europe/Moscow", "Europe / Moscow"),
    Asia_Omsk(374, "Asia/Omsk", "Asia / Omsk"),
    Europe_Samara(355, "Europe/Samara", "Europe / Samara"),
    Asia_Vladivostok(261, "Asia/Vladivostok", "Asia / Vladivostok"),
    Asia_Yakutsk(1907, "Asia/Yakutsk", "Asia / Yakutsk"),
    Asia_Yekaterinburg(358, "Asia/Yekaterinburg", "Asia / Yekaterinburg"),
    Africa_Kigali(119, "Africa/Kigali", "Africa / Kigali"),
    Atlantic_St_Helena(727, "Atlantic/St_Helena", "Atlantic / St Helena"),
    America_St_Kitts(728, "America/St_Kitts", "America / St Kitts"),
    America_St_Lucia(729, "America/St_Lucia", "America / St Lucia"),
    /**
     * This entry has id 3549 and America_Port_of_Spain has 3548, yet the two sit far apart in
     * declaration order. Ids carry no positional meaning, so sorting values() by id and by ordinal
     * gives different orders.
     */
    America_Marigot(3549, "America/Marigot", "America / Marigot"),
    America_Miquelon(730, "America/Miquelon", "America / Miquelon"),
    America_St_Vincent(731, "America/St_Vincent", "America / St Vincent"),
    Pacific_Apia(282, "Pacific/Apia", "Pacific / Apia"),
    Europe_San_Marino(732, "Europe/San_Marino", "Europe / San Marino"),
    Africa_Sao_Tome(733, "Africa/Sao_Tome", "Africa / Sao Tome"),
    Asia_Riyadh(214, "Asia/Riyadh", "Asia / Riyadh"),
    Africa_Dakar(74, "Africa/Dakar", "Africa / Dakar"),
    Europe_Belgrade(35, "Europe/Belgrade", "Europe / Belgrade"),
    Indian_Mahe(734, "Indian/Mahe", "Indian / Mahe"),
    Africa_Freetown(85, "Africa/Freetown", "Africa / Freetown"),
    Asia_Singapore(236, "Asia/Singapore", "Asia / Singapore"),
    America_Curacao(1315, "America/Curacao", "America / Curacao"),
    Europe_Bratislava(735, "Europe/Bratislava", "Europe / Bratislava"),
    Europe_Ljubljana(736, "Europe/Ljubljana", "Europe / Ljubljana"),
    Pacific_Guadalcanal(273, "Pacific/Guadalcanal", "Pacific / Guadalcanal"),
    Africa_Mogadishu(160, "Africa/Mogadishu", "Africa / Mogadishu"),
    Africa_Johannesburg(3401, "Africa/Johannesburg", "Africa / Johannesburg"),
    Atlantic_South_Georgia(1985, "Atlantic/South_Georgia", "Atlantic / South Georgia"),
    Asia_Seoul(235, "Asia/Seoul", "Asia / Seoul"),
    Africa_Juba(2171, "Africa/Juba", "Africa / Juba"),
    Atlantic_Canary(684, "Atlantic/Canary", "Atlantic / Canary"),
    Europe_Madrid(141, "Europe/Madrid", "Europe / Madrid"),
    Asia_Colombo(1925, "Asia/Colombo", "Asia / Colombo"),
    America_Port_of_Spain(3548, "America/Port_of_Spain", "America / Port of Spain"),
    Africa_Khartoum(118, "Africa/Khartoum", "Africa / Khartoum"),
    America_Paramaribo(194, "America/Paramaribo", "America / Paramaribo"),
    Europe_Stockholm(239, "Europe/Stockholm", "Europe / Stockholm"),
    Europe_Zurich(270, "Europe/Zurich", "Europe / Zurich"),
    Asia_Damascus(487, "Asia/Damascus", "Asia / Damascus"),
    Asia_Taipei(241, "Asia/Taipei", "Asia / Taipei"),
    Asia_Dushanbe(385, "Asia/Dushanbe", "Asia / Dushanbe"),
    Africa_Dar_es_Salaam(1030, "Africa/Dar_es_Salaam", "Africa / Dar es Salaam"),
    Asia_Bangkok(28, "Asia/Bangkok", "Asia / Bangkok"),
    America_Nassau(173, "America/Nassau", "America / Nassau"),
    Africa_Lome(135, "Africa/Lome", "Africa / Lome"),
    Pacific_Fakaofo(738, "Pacific/Fakaofo", "Pacific / Fakaofo"),
    Pacific_Tongatapu(277, "Pacific/Tongatapu", "Pacific / Tongatapu"),
    Africa_Tunis(253, "Africa/Tunis", "Africa / Tunis"),
    Europe_Istanbul(19, "Europe/Istanbul", "Europe / Istanbul"),
    Asia_Ashgabat(387, "Asia/Ashgabat", "Asia / Ashgabat"),
    America_Grand_Turk(739, "America/Grand_Turk", "America / Grand Turk"),
    Pacific_Funafuti(272, "Pacific/Funafuti", "Pacific / Funafuti"),
    Africa_Kampala(115, "Africa/Kampala", "Africa / Kampala"),
    Europe_Kiev(367, "Europe/Kiev", "Europe / Kiev"),
    Europe_Simferopol(3834, "Europe/Simferopol", "Europe / Simferopol"),
    Asia_Dubai(2, "Asia/Dubai", "Asia / Dubai"),
    Europe_London(136, "Europe/London", "Europe / London"),
    America_Adak(13, "America/Adak", "America / Adak"),
    America_Anchorage(18, "America/Anchorage", "America / Anchorage"),
    America_Chicago(64, "America/Chicago", "America / Chicago"),
    America_Denver(75, "America/Denver", "America / Denver"),
    Pacific_Honolulu(103, "Pacific/Honolulu", "Pacific / Honolulu"),
    America_Los_Angeles(137, "America/Los_Angeles", "America / Los Angeles"),
    America_Phoenix(197, "America/Phoenix", "America / Phoenix"),
    America_New_York(263, "America/New_York", "America / New York"),
    America_Montevideo(163, "America/Montevideo", "America / Montevideo"),
    /**
     * The constant is GMT_12, while zoneId is Etc/GMT+12. In the tz database the Etc/GMT zones use
     * inverted signs, so this zone is twelve hours behind UTC, not ahead. Reading the sign from
     * the name or the label gives the wrong direction.
     */
    GMT_12(3399, "Etc/GMT+12", "Etc / GMT+12"),
    Pacific_Midway(1890, "Pacific/Midway", "Pacific / Midway"),
    Pacific_Wake(2131, "Pacific/Wake", "Pacific / Wake"),
    America_St_Thomas(933, "America/St_Thomas", "America / St Thomas"),
    /**
     * UTC is stored under id 1440 like any other entry and gets no special role. getTimeZoneById
     * with an unknown id returns null rather than this constant, so a caller that wants UTC as a
     * fallback has to substitute it itself.
     */
    Etc_UTC(1440, "Etc/UTC", "Etc / UTC"),
    Asia_Samarkand(244, "Asia/Samarkand", "Asia / Samarkand"),
    Pacific_Efate(280, "Pacific/Efate", "Pacific / Efate"),
    Europe_Vatican(710, "Europe/Vatican", "Europe / Vatican"),
    America_Caracas(58, "America/Caracas", "America / Caracas"),
    Asia_Saigon(95, "Asia/Saigon", "Asia / Saigon"),
    Pacific_Wallis(740, "Pacific/Wallis", "Pacific / Wallis"),
    Africa_El_Aaiun(741, "Africa/El_Aaiun", "Africa / El Aaiun"),
    Asia_Aden(672, "Asia/Aden", "Asia / Aden"),
    Africa_Lusaka(140, "Africa/Lusaka", "Africa / Lusaka"),
    /**
     * The semicolon ends the entry list, and Kotlin requires it before a body member such as the
     * companion object below. New constants go above it, each followed by a comma.
     */
    Africa_Harare(96, "Africa/Harare", "Africa / Harare");

    /**
     * Holds the lookup state for the enum. Its initializer runs during class initialization after
     * all constants exist, so the values() call inside sees the full list.
     */
    companion object {
        /**
         * Built once from values(), which returns a fresh array on every call, so caching here
         * avoids copying every entry on each lookup. associateBy keeps declaration order. If two
         * constants ever shared an id, the later one would replace the earlier, which could then
         * no longer be reached by id. The map is private, so code outside the enum cannot change
         * it.
         */
        private val map = values().associateBy { it.id }
        /**
         * Resolves an id with a single map read and returns null, rather than throwing, when no
         * constant has that id. For example, 113 gives Asia_Kabul, 1440 gives Etc_UTC, and 9999 or
         * 0 gives null. The parameter is a Long, so an Int variable needs toLong() first, though
         * an integer literal converts without it.
         */
        fun getTimeZoneById(id: Long): TimeZone? = map[id]
    }
}
