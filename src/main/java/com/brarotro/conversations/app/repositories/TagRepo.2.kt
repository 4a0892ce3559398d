package com.brarotro.conversations.app.repositories

const val TAGS_PAGE_SIZE = 20
/**
 * Upper bound on tags requested in a single call, used instead of paging through results.
 */
const val TAGS_CACHE_SIZE: Long = 999
