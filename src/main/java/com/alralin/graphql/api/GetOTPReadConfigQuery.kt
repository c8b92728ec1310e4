/*
 * Builds a GraphQL query that passes five string arguments to the otpReadConfig field, with
 * version fixed to V2, and maps the JSON reply into nested immutable classes. Apollo calls
 * variables() and composeRequestBody() to build the request, then parse(), which sends the reply
 * through responseFieldMapper into Data.invoke, OtpReadConfig.invoke and PaymentPage.invoke in
 * turn. Each response class keeps a private RESPONSE_FIELDS array whose index positions are shared
 * by its reader and its marshaller, so those arrays, the readers, the marshallers and
 * QUERY_DOCUMENT must change together. Required fields are unwrapped with !!, so one missing
 * required value makes the whole parse throw.
 */
package com.alralin.graphql.api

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The five constructor values are the only inputs: they feed both the variables map and the JSON
 * writer, and they are the only fields in the data class's equals and hashCode.
 */
public data class GetOTPReadConfigQuery(
  public val customerId: String,
  public val checksum: String,
  public val accountKey: String,
  public val merchantKey: String,
  public val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // mutableMapOf gives a LinkedHashMap, so the keys come out in the order they are put in here,
    // not in the argument order of QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      return result
    }

    // Writes the same five values under the same names as valueMap; each name must match a
    // $variable declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("customerId", customerId)
      writer.writeString("checksum", checksum)
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("base64Request", base64Request)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type of this query, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for reading a reply: Apollo hands the reader positioned at the data object to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Every parse overload ends here; the two-argument ByteString form copies the bytes into an okio
   * Buffer and calls this one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The one-argument overloads fill in ScalarTypeAdapters.DEFAULT, which is enough because every
   * field here is a built-in String, Boolean or Int scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Defaults are autoPersistQueries false and withQueryDocument true, so the request body carries
   * the full query text rather than relying on a persisted id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags; with autoPersistQueries true, Apollo's composer adds
   * OPERATION_ID as the persisted-query hash.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public companion object {
    // Returned by operationId(); it identifies this exact query text, so it belongs with
    // QUERY_DOCUMENT and the two change together.
    public const val OPERATION_ID: String =
        "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    // The \$ escapes stop Kotlin string templates, so the text keeps GraphQL's $variables; minify
    // collapses the whitespace before the text is sent.
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getOTPReadConfig(\$customerId: String!, \$checksum: String!, " +
            "\$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n" +
            "  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: " +
            "\$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, " +
            "version: V2) {\n" +
            "    __typename\n" +
            "    autoReadOTP\n" +
            "    autoSubmitOTP\n" +
            "    otpSubmitTimeInSeconds\n" +
            "    paymentPages {\n" +
            "      __typename\n" +
            "      issuer\n" +
            "      urlRegex\n" +
            "      otpInput\n" +
            "      submitButton\n" +
            "      resendLink\n" +
            "      senderRegex\n" +
            "      messageBodyRegex\n" +
            "      otpRegex\n" +
            "      showResendButton\n" +
            "      timer\n" +
            "      disableURLScan\n" +
            "      resendLimit\n" +
            "    }\n" +
            "  }\n" +
            "}")

    // Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }

  @Suppress("NAME_SHADOWING")
  public data class Data(
    public val otpReadConfig: OtpReadConfig
  ) : Operation.Data {
    /**
     * Writes the single otpReadConfig object under RESPONSE_FIELDS[0], delegating its contents to
     * OtpReadConfig.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
    }

    public companion object {
      /**
       * The argument map repeats QUERY_DOCUMENT's arguments: each entry with kind Variable refers
       * to a query variable by name, while version is the literal V2; optional is false, so the
       * field is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("otpReadConfig", "otpReadConfig", mapOf<String, Any>(
            "customerId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "version" to "V2"
          ), false, null)
          )

      /**
       * The !! turns a null otpReadConfig in the reply into a NullPointerException instead of a
       * Data holding null.
       */
      public operator fun invoke(reader: ResponseReader): Data = Data(
          otpReadConfig = reader.readObject<OtpReadConfig>(RESPONSE_FIELDS[0]) { reader ->
            OtpReadConfig.invoke(reader) }!!
          )
    }
  }

  @Suppress("NAME_SHADOWING")
  public data class OtpReadConfig(
    public val __typename: String,
    public val autoReadOTP: Boolean,
    public val autoSubmitOTP: Boolean,
    public val otpSubmitTimeInSeconds: Int,
    public val paymentPages: List<PaymentPage>?
  ) {
    /**
     * Writes in the same index order that invoke reads, so a parsed object can be written back
     * under the same field names.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
      it.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
      it.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
      // When paymentPages is null, forEach is skipped and no items are written.
      it.writeList(RESPONSE_FIELDS[4], paymentPages) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    public companion object {
      /**
       * Only paymentPages is declared optional (true); the other four fields are required and
       * match the non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
          ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
          ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false,
            null),
          ResponseField.forList("paymentPages", "paymentPages", null, true, null)
          )

      /**
       * With "paymentPages": null, the list stays null; with [{...}, null], readObject yields null
       * for the second item and map { it!! } throws, so null items are never kept.
       */
      public operator fun invoke(reader: ResponseReader): OtpReadConfig = OtpReadConfig(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          autoReadOTP = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          autoSubmitOTP = reader.readBoolean(RESPONSE_FIELDS[2])!!,
          otpSubmitTimeInSeconds = reader.readInt(RESPONSE_FIELDS[3])!!,
          paymentPages = reader.readList<PaymentPage>(RESPONSE_FIELDS[4]) { reader ->
            reader.readObject<PaymentPage> { reader ->
              PaymentPage.invoke(reader)
            }
          }?.map { it!! }
          )
    }
  }

  @Suppress("NAME_SHADOWING")
  public data class PaymentPage(
    public val __typename: String,
    public val issuer: String?,
    public val urlRegex: String,
    public val otpInput: String,
    public val submitButton: String,
    public val resendLink: String,
    public val senderRegex: String,
    public val messageBodyRegex: String,
    public val otpRegex: String,
    public val showResendButton: Boolean,
    public val timer: Int,
    public val disableURLScan: Boolean,
    public val resendLimit: Int
  ) {
    /**
     * Field order here must line up index for index with RESPONSE_FIELDS; issuer may be null and
     * is passed through as is.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], issuer)
      it.writeString(RESPONSE_FIELDS[2], urlRegex)
      it.writeString(RESPONSE_FIELDS[3], otpInput)
      it.writeString(RESPONSE_FIELDS[4], submitButton)
      it.writeString(RESPONSE_FIELDS[5], resendLink)
      it.writeString(RESPONSE_FIELDS[6], senderRegex)
      it.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      it.writeString(RESPONSE_FIELDS[8], otpRegex)
      it.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      it.writeInt(RESPONSE_FIELDS[10], timer)
      it.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      it.writeInt(RESPONSE_FIELDS[12], resendLimit)
    }

    public companion object {
      /**
       * Thirteen entries, indexes 0 to 12; only issuer at index 1 is optional, which matches the
       * one nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("issuer", "issuer", null, true, null),
          ResponseField.forString("urlRegex", "urlRegex", null, false, null),
          ResponseField.forString("otpInput", "otpInput", null, false, null),
          ResponseField.forString("submitButton", "submitButton", null, false, null),
          ResponseField.forString("resendLink", "resendLink", null, false, null),
          ResponseField.forString("senderRegex", "senderRegex", null, false, null),
          ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false, null),
          ResponseField.forString("otpRegex", "otpRegex", null, false, null),
          ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
          ResponseField.forInt("timer", "timer", null, false, null),
          ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
          ResponseField.forInt("resendLimit", "resendLimit", null, false, null)
          )

      /**
       * Every field except issuer is unwrapped with !!, so a reply where, for example, timer is
       * null throws instead of building a PaymentPage.
       */
      public operator fun invoke(reader: ResponseReader): PaymentPage = PaymentPage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          issuer = reader.readString(RESPONSE_FIELDS[1]),
          urlRegex = reader.readString(RESPONSE_FIELDS[2])!!,
          otpInput = reader.readString(RESPONSE_FIELDS[3])!!,
          submitButton = reader.readString(RESPONSE_FIELDS[4])!!,
          resendLink = reader.readString(RESPONSE_FIELDS[5])!!,
          senderRegex = reader.readString(RESPONSE_FIELDS[6])!!,
          messageBodyRegex = reader.readString(RESPONSE_FIELDS[7])!!,
          otpRegex = reader.readString(RESPONSE_FIELDS[8])!!,
          showResendButton = reader.readBoolean(RESPONSE_FIELDS[9])!!,
          timer = reader.readInt(RESPONSE_FIELDS[10])!!,
          disableURLScan = reader.readBoolean(RESPONSE_FIELDS[11])!!,
          resendLimit = reader.readInt(RESPONSE_FIELDS[12])!!
          )
    }
  }
}
