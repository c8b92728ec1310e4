package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables>{

	// One squad's fields, how they are marshalled to a writer, and how they are read back.
	data class Squad1(
		val __typename: String = "Squad",
		val squadColorPalette: String?,
		val id: Int,
		val name: String,
		val shortName: String,
		val flag: List<Flag1>,
		val flagWithName: List<FlagWithName1>,
		val fullName: String?
	) {
		/**
		 * Writes fields in the same order as RESPONSE_FIELDS, so invoke reads them back unchanged.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
			writer.writeInt(RESPONSE_FIELDS[2], id)
			writer.writeString(RESPONSE_FIELDS[3], name)
			writer.writeString(RESPONSE_FIELDS[4], shortName)
			writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
			writer.writeString(RESPONSE_FIELDS[7], fullName)
		}

		companion object {
			/**
			 * Marshaller and invoke both use these indices, so reordering entries changes which
			 * field each index reads and writes. The boolean marks the optional fields, matching
			 * the nullable properties.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forString("name", "name", null, false, null),
				ResponseField.forString("shortName", "shortName", null, false, null),
				ResponseField.forList("flag", "flag", null, false, null),
				ResponseField.forList("flagWithName", "flagWithName", null, false, null),
				ResponseField.forString("fullName", "fullName", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Squad1 {
				// Arguments follow constructor order. Required fields use !!, so a missing value,
				// a missing list or a null list item throws NullPointerException rather than
				// building a partial Squad1.
				return Squad1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2])!!, reader.readString(RESPONSE_FIELDS[3])!!, reader.readString(RESPONSE_FIELDS[4])!!, reader.readList(RESPONSE_FIELDS[5]) {
					listItemReader -> listItemReader.readObject<Flag1> { reader ->
						Flag1.invoke(reader) 
					}
				}!!.map { it!! }, reader.readList(RESPONSE_FIELDS[6]) {
					listItemReader -> listItemReader.readObject<FlagWithName1> { reader ->
						FlagWithName1.invoke(reader) 
					}
				}!!.map { it!! }, reader.readString(RESPONSE_FIELDS[7]))
			}

			fun Mapper(): ResponseFieldMapper<Squad1> {
				return ResponseFieldMapper { reader ->
					Squad1.invoke(reader)
				}
			}
		}
	}
}
