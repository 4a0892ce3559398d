/*
 * Searches people whose first or last name contains the query text, builds the JSON filter string,
 * and hands it to the people manager with the given offset and limit.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.isPhoneNumber
import com.brarotro.conversations.sdk.models.people.People

internal class PeopleSearchLambda(
  private val query: String,
  private val owner: ContactsManagerImpl,
  private val offset: Int?,
  private val limit: Int?
) {

  suspend operator fun invoke(): People {
    // Escape the search text so it cannot break out of the JSON string values
    val escaped = query.replace("\\", "\\\\").replace("\"", "\\\"")
    // For a phone-number query the filter gets a third contains clause on a destinations msisdn
    // key beside the two name clauses; a query a"b is embedded as a\"b.
    val filter = if (query.isPhoneNumber()) {
        """{
                "#or":[
                    {"#contains": { "firstName":"$escaped"}}, 
                    {"#contains": { "lastName":"$escaped"}}, 
                    {"#contains": { "destinations\u0001msisdn":"$escaped"}}
                    ]
                }
            """.trimIndent()
    } else {
        """
                {"#or":[{"#contains": { "firstName":"$escaped"}}, {"#contains": { "lastName":"$escaped"}}]}
            """.trimIndent()
    }
    // The offset is passed as getPeople's page argument.
    return owner.peopleManager.getPeople(page = offset, limit = limit, filter = filter)!!
  }
}
