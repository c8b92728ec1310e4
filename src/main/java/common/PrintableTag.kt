/*
 * Holds a tag and its payload as a printable-string value. The whole payload is decrypted into
 * text with the shared charset on first use, and toString shows that text.
 */
package common

class PrintableTag private constructor(
	private val tag_:     Tag,
	private val payload_: Payload): EncodedValue() {
	/**
	 * Kotlin's default lazy is synchronized, so decryption runs at most once even under concurrent
	 * first reads.
	 */
	private val decoded_: String by lazy {
		String(payload_.decrypt(0, payload_.length()), Encodings.charset)
	}

	constructor(tag: Tag, encoded: Payload, logger: Logger): this(tag, encoded)

	override fun tag(): Tag {
		return tag_
	}

	override fun payload(): Payload {
		return payload_
	}

	fun decoded(): String {
		return decoded_
	}

	override fun toString(): String {
		return "PRINTABLE STRING "+decoded()
	}

	companion object {
		fun create(tag: Tag, encoded: Payload, logger: Logger): PrintableTag {
			return PrintableTag(tag, encoded, logger)
		}
	}
}
