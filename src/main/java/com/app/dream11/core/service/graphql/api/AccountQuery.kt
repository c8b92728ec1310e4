/*
 * Describes the Account GraphQL query for the Apollo client: it holds the optional shouldShowIW
 * variable, writes it into request bodies, and parses the server's JSON reply into a tree of
 * immutable data classes rooted at Data.me. Outgoing, variables() and queryDocument() feed
 * OperationRequestBodyComposer; incoming, parse() hands the bytes to
 * SimpleOperationResponseParser, which starts at Data.Mapper() and descends through Me into
 * Account, Bonus, the balance objects and the expiration lists. Each nested class keeps a private
 * RESPONSE_FIELDS array that its invoke reader and its marshaller both index by position, so the
 * two must stay in step. In the query text, shouldShowIW only decides whether canWithdrawInstantly
 * and verified are requested.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query whose data type and wrapped type are both Data. The parameter defaults to Input.absent(),
 * so AccountQuery() sends no variables and, under the GraphQL rules for variable defaults, the
 * document's default of true applies to shouldShowIW.
 */
data class AccountQuery(
    val shouldShowIW: Input<Boolean> = Input.absent()
) : Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new map on each call. Example: AccountQuery(Input.fromNullable(false)) yields
        // {shouldShowIW=false}, while AccountQuery() yields an empty map and the document default
        // stays in effect.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only a defined Input adds the key, so absent and explicitly null are different: a
            // defined Input that holds null still adds shouldShowIW, with a null value.
            if (shouldShowIW.defined) {
                result["shouldShowIW"] = shouldShowIW.value
            }
            return result
        }

        // Writes the same single variable into the request JSON and skips it under the same
        // defined check, so valueMap and this writer agree on which keys exist.
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (shouldShowIW.defined) {
                writer.writeBoolean("shouldShowIW", shouldShowIW.value)
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant unchanged; nothing here derives it from the query
     * text.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text that was minified once in the companion object, not a new minification per
     * call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Builds a new mapper on each call; parsing starts at the root Data level, which reads me and
     * descends from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Identity, because this query's data type is Data itself and nothing needs unwrapping.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every other parse overload ends up here, either after wrapping a ByteString in an okio
     * Buffer or after supplying ScalarTypeAdapters.DEFAULT. As declared, it can throw IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so that they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so no custom scalar mappings take part.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes through the ByteString overload above and then through the BufferedSource one.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersist = false and withQueryDocument = true, following the parameter order of
     * the three-argument overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same flags as the line above, with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes both flags unchanged to OperationRequestBodyComposer, which decides the body layout
     * from them; the two shorter overloads fix them at false and true.
     */
    override fun composeRequestBody(
            autoPersist: Boolean,
            withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString  = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    /**
     * Root user object returned under me. canWithdrawInstantly and verified are nullable because
     * the query leaves them out when shouldShowIW is false; account and bonus are always requested
     * and must be present.
     */
    data class Me(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "User",
    val account: Account,
    /**
       * if user's account is eligible for IW
       */
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus
    ) {
        // Writes the fields in the index order of RESPONSE_FIELDS. Nested objects are handed to
        // their own marshallers, so the output has the same shape the readers expect.
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], account.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[2], canWithdrawInstantly)
                // Enums travel as strings, so rawValue is written. This mirrors invoke, which
                // reads a string and converts it; null is written when the field was skipped or
                // missing.
                writer.writeString(RESPONSE_FIELDS[3], verified?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[4], bonus.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("account", "account", null, false, null),
                ResponseField.forBoolean(
                    "canWithdrawInstantly", "canWithdrawInstantly", null,
                    true, listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))
                ),
                ResponseField.forEnum(
                    "verified", "verified", null,
                    true, listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))
                ),
                ResponseField.forObject("bonus", "bonus", null, false, null)
            )


            /**
             * Reads one me object. Each !! turns a missing required field into a
             * NullPointerException during parsing. Conditional fields stay null when absent: with
             * shouldShowIW false the reply has no canWithdrawInstantly, so readBoolean gives null
             * and the Me is still built. verified is a string converted through
             * VerificationStatus.safeValueOf.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Me = Me(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                account = reader.readObject<Account>(RESPONSE_FIELDS[1]) { reader ->
                    Account(reader)
                }!!,
                canWithdrawInstantly = reader.readBoolean(RESPONSE_FIELDS[2]),
                verified = reader.readString(RESPONSE_FIELDS[3])?.let { VerificationStatus.safeValueOf(it) },
                bonus = reader.readObject<Bonus>(RESPONSE_FIELDS[4]) { reader ->
                    Bonus(reader)
                }!!
            )

            /**
             * Adapter for callers that need a ResponseFieldMapper for Me; it only delegates to
             * invoke.
             */
            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Top-level payload. Because me is non-null, a reply whose me is null fails inside invoke
     * instead of producing a Data.
     */
    data class Data(
        val me: Me
    ) : Operation.Data {
        /**
         * Marshals the payload by delegating to Me's marshaller under the me key, producing the
         * shape that invoke reads back.
         */
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            /**
             * Single entry, so the reader and the writer both use index 0.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, false, null)
            )


            /**
             * Entry point for parsing: readObject gives a nested reader positioned on the me
             * object to Me.invoke, and !! rejects a missing me.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Data = Data(
                me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me(reader)
                }!!
            )

            /**
             * The mapper that responseFieldMapper returns.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * The user's balances and expiration lists. The six balance fields have separate classes of
     * identical shape (amount and symbol, __typename defaulting to Currency); the two lists hold
     * entries whose nested amount has no symbol.
     */
    data class Account(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration>,
    val depositExpirations: List<DepositExpiration>
    ) {
        /**
         * Writes all nine fields in RESPONSE_FIELDS order. Each list element goes through its own
         * marshaller, and a null list writes no elements.
         */
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], totalBalance.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], depositedBalance.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], winningBalance.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], cashBonus.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], blockedCashBonus.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], blockedWinnings.marshaller())
                // The lambda receives the list as possibly null, hence the safe call, even though
                // the property itself is non-null.
                writer.writeList(RESPONSE_FIELDS[7], cashBonusExpiration) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[8], depositExpirations) { value, listItemWriter ->
                    value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Nine entries in this order: index 0 __typename, 1 to 6 the balance objects, 7
             * cashBonusExpiration and 8 depositExpirations. All are non-nullable and
             * unconditional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("totalBalance", "totalBalance", null, false, null),
                ResponseField.forObject("depositedBalance", "depositedBalance", null, false, null),
                ResponseField.forObject("winningBalance", "winningBalance", null, false, null),
                ResponseField.forObject("cashBonus", "cashBonus", null, false, null),
                ResponseField.forObject("blockedCashBonus", "blockedCashBonus", null, false, null),
                ResponseField.forObject("blockedWinnings", "blockedWinnings", null, false, null),
                ResponseField.forList("cashBonusExpiration", "cashBonusExpiration", null, false, null),
                ResponseField.forList("depositExpirations", "depositExpirations", null, false, null)
            )

            /**
             * Each balance object is parsed by passing a nested reader to that class's invoke. For
             * the lists, readList runs the lambda once per element and readObject parses each one;
             * the result is cast to a list with non-null elements, and !! fails if the list itself
             * is missing. An empty JSON array gives an empty list.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Account = Account(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                totalBalance = reader.readObject<TotalBalance>(RESPONSE_FIELDS[1]) { reader ->
                    TotalBalance(reader)
                }!!,
                depositedBalance = reader.readObject<DepositedBalance>(RESPONSE_FIELDS[2]) { reader ->
                    DepositedBalance(reader)
                }!!,
                winningBalance = reader.readObject<WinningBalance>(RESPONSE_FIELDS[3]) { reader ->
                    WinningBalance(reader)
                }!!,
                cashBonus = reader.readObject<CashBonus>(RESPONSE_FIELDS[4]) { reader ->
                    CashBonus(reader)
                }!!,
                blockedCashBonus = reader.readObject<BlockedCashBonus>(RESPONSE_FIELDS[5]) { reader ->
                    BlockedCashBonus(reader)
                }!!,
                blockedWinnings = reader.readObject<BlockedWinnings>(RESPONSE_FIELDS[6]) { reader ->
                    BlockedWinnings(reader)
                }!!,
                cashBonusExpiration = reader.readList(RESPONSE_FIELDS[7]) { reader ->
                    reader.readObject<CashBonusExpiration> { reader ->
                        CashBonusExpiration(reader)
                    }
                }!! as List<CashBonusExpiration>,
                depositExpirations = reader.readList(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject<DepositExpiration> { reader ->
                        DepositExpiration(reader)
                    }
                }!! as List<DepositExpiration>
            )

            /**
             * Adapter that delegates to invoke, as in the other nested classes.
             */
            fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Bonus details under me. Both fields are required, so a missing maxBonusPercentage makes
     * readDouble return null and the !! in invoke throw.
     */
    data class Bonus(
        val __typename: String = "Bonus",
        val maxBonusPercentage: Double
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], maxBonusPercentage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("maxBonusPercentage", "maxBonusPercentage", null, false, null)
            )


            /**
             * Reads maxBonusPercentage as a Double; a JSON integer such as 10 becomes 10.0.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Bonus = Bonus(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                maxBonusPercentage = reader.readDouble(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Bonus> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Amount and currency symbol read from Account index 1. It has the same fields as
     * DepositedBalance, WinningBalance, CashBonus, BlockedCashBonus and BlockedWinnings, but each
     * is a distinct type: data class equality checks the type, so a TotalBalance never equals a
     * DepositedBalance that has the same amount and symbol.
     */
    data class TotalBalance(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            /**
             * Three-field layout read and written by position, with __typename at 0, amount at 1
             * and symbol at 2.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * A missing amount or symbol makes !! throw, so one bad balance object fails parsing
             * of the whole reply.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): TotalBalance = TotalBalance(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<TotalBalance> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same layout as TotalBalance; read from depositedBalance at Account index 2.
     */
    data class DepositedBalance(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Same required-field checks as TotalBalance.invoke.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): DepositedBalance = DepositedBalance(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<DepositedBalance> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * One entry of Account.cashBonusExpiration; its amount is a nested Amount object that, unlike
     * the balance classes, has no symbol.
     */
    data class CashBonusExpiration(
        val __typename: String = "BalanceExpiration",
        val amount: Amount
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("amount", "amount", null, false, null)
            )


            /**
             * Reads __typename and then the nested amount object; a missing amount fails the !!
             * check.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): CashBonusExpiration = CashBonusExpiration(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readObject<Amount>(RESPONSE_FIELDS[1]) { reader ->
                    Amount(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Currency value with only an amount, used by CashBonusExpiration. Amount1 has the same fields
     * but is a separate type used by DepositExpiration, so changing one class does not change the
     * other.
     */
    data class Amount(
        val __typename: String = "Currency",
        val amount: Double
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )


            /**
             * Both fields are required, so a nested amount object without its number fails
             * parsing.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Amount = Amount(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Nested amount of a DepositExpiration entry; same fields and default __typename as Amount,
     * but being a separate type, elements of the two expiration lists cannot be mixed.
     */
    data class Amount1(
        val __typename: String = "Currency",
        val amount: Double
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null)
            )


            /**
             * Reads the same two positions as Amount.invoke.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): Amount1 = Amount1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same layout as TotalBalance; read from winningBalance at Account index 3.
     */
    data class WinningBalance(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Same required-field checks as the other balance classes.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): WinningBalance = WinningBalance(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<WinningBalance> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same layout as TotalBalance; read from blockedWinnings at Account index 6.
     */
    data class BlockedWinnings(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * A missing symbol or amount makes the !! throw.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): BlockedWinnings = BlockedWinnings(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<BlockedWinnings> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * One entry of Account.depositExpirations, holding an Amount1 rather than an Amount.
     */
    data class DepositExpiration(
        val __typename: String = "BalanceExpiration",
        val amount: Amount1
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], amount.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("amount", "amount", null, false, null)
            )


            /**
             * Reads the nested amount through Amount1.invoke; a missing amount fails the !! check.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): DepositExpiration = DepositExpiration(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readObject<Amount1>(RESPONSE_FIELDS[1]) { reader ->
                    Amount1(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<DepositExpiration> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same layout as TotalBalance; read from cashBonus at Account index 4.
     */
    data class CashBonus(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * Same required-field checks as the other balance classes.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): CashBonus = CashBonus(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<CashBonus> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Same layout as TotalBalance; read from blockedCashBonus at Account index 5.
     */
    data class BlockedCashBonus(
            /**
       * The __typename field is reserved by GraphQL for type introspection.
       */
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
    ) {
        @Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], amount)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("amount", "amount", null, false, null),
                ResponseField.forString("symbol", "symbol", null, false, null)
            )

            /**
             * A missing symbol or amount makes the !! throw.
             */
            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: ResponseReader): BlockedCashBonus = BlockedCashBonus(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
                symbol = reader.readString(RESPONSE_FIELDS[2])!!
            )

            fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Constants shared by all instances and built once, when the companion object is initialized.
     */
    companion object {
        /**
         * Returned unchanged by operationId(). It is written here as a fixed literal and is not
         * computed from QUERY_DOCUMENT, so editing the document text does not update it.
         */
        const val OPERATION_ID: String = "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

        /**
         * Minified once at initialization. The ${'$'} templates are there because a bare dollar
         * sign followed by a name starts a template in a Kotlin raw string. Because the variable
         * defaults to true, canWithdrawInstantly and verified are requested unless the caller
         * sends false.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query Account(${'$'}shouldShowIW: Boolean = true) {
          me {
            __typename
            account {
              __typename
              totalBalance {
                __typename
                amount
                symbol
              }
              depositedBalance {
                __typename
                amount
                symbol
              }
              winningBalance {
                __typename
                amount
                symbol
              }
              cashBonus {
                __typename
                amount
                symbol
              }
              blockedCashBonus {
                __typename
                amount
                symbol
              }
              blockedWinnings {
                __typename
                amount
                symbol
              }
              cashBonusExpiration {
                __typename
                amount {
                  __typename
                  amount
                }
              }
              depositExpirations {
                __typename
                amount {
                  __typename
                  amount
                }
              }
            }
            canWithdrawInstantly @include(if:${'$'}shouldShowIW)
            verified @include(if:${'$'}shouldShowIW)
            bonus {
              __typename
              maxBonusPercentage
            }
          }
        }
        """.trimIndent()
        )

        /**
         * Returns "Account", matching the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Account"
        }
    }
}
