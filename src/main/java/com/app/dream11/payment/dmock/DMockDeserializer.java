/*
 * Turns a JSON object carrying "instrument" and "action" string keys into an ApiResponse whose
 * payload type depends on that pair, for use as a Gson JsonDeserializer. decode converts both
 * names to the Instrument and InstrumentAction enums and maps each to a small branch number
 * through the WhenMappings tables. A nested switch picks a TypeToken for the pair, and the
 * converter from JsonProvider then parses the whole element into that type. Null input, non-object
 * input, and unknown or unhandled pairs yield null instead of a response.
 */
package com.app.dream11.payment.dmock;

import com.app.dream11.react.D11PaymentManager;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NotImplementedError;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.BinInfo;
import common.JsonProvider;
import o.WalletResponse;
import o.DeleteResponse;
import o.PaymentMethod;
import o.UpiResponse;

import unnamed.Instrument;
import unnamed.InstrumentAction;

public final class DMockDeserializer implements JsonDeserializer {

    @Override // o.ValueDecoder
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext decodeContext) {
        return decode(jsonElement);
    }

    /**
     * Static, so callers can decode without a deserializer instance; returns null for null or
     * non-object input, unknown enum names and pairs that have no payload type.
     */
    public static ApiResponse<?> decode(JsonElement jsonElement) {
        JsonObject jsonObject;
        if (jsonElement == null) {
            System.out.println("Returning on null");
            return null;
        }
        try {
            // getAsJsonObject throws for arrays, primitives and JSON null; that failure is printed
            // and turned into a null result.
            jsonObject = jsonElement.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Both keys must be present; unlike the object check above, a missing key is not caught
        // here and its exception leaves decode.
        String text = jsonObject.get("instrument").getAsString();
        String actionText = jsonObject.get("action").getAsString();
        Type type = null;
        // Unknown names resolve to null and lead to no response type
        Instrument instrument = null;
        try {
            instrument = Enum.valueOf(Instrument.class, text);
        } catch (IllegalArgumentException e) {
        }
        InstrumentAction instrumentAction = null;
        try {
            instrumentAction = Enum.valueOf(InstrumentAction.class, actionText);
        } catch (IllegalArgumentException e) {
        }
        // An unknown instrument name gives -1, and a constant with no mapping entry reads 0;
        // neither matches a case, so type stays null and decode returns null.
        switch (instrument != null ? WhenMappings.$EnumSwitchMapping$0[instrument.ordinal()] : -1) {
            case 1:
                // Card: FETCH decodes to a list of PaymentMethod, DELETE to DeleteResponse, PAY
                // and SAVE_AND_PAY to an untyped body, FETCH_BIN_INFO to BinInfo; any other action
                // leaves type null.
                int cardAction = instrumentAction != null ? WhenMappings.$EnumSwitchMapping$1[instrumentAction.ordinal()] : -1;
                if (cardAction == 1) {
                    // An anonymous TypeToken subclass keeps the full generic type at runtime,
                    // which a plain class literal would lose to erasure.
                    type = new TypeToken<ApiResponse<List<? extends PaymentMethod>>>() {
                    }.getType();
                } else if (cardAction == 2) {
                    type = new TypeToken<ApiResponse<DeleteResponse>>() {
                    }.getType();
                } else if (cardAction == 3) {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                } else if (cardAction == 4) {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                } else if (cardAction != 5) {
                    break;
                } else {
                    type = new TypeToken<ApiResponse<BinInfo>>() {
                    }.getType();
                }
                break;
            case 2:
                // Pay-later and wallet use the same table: FETCH, LINK and UNLINK decode to
                // WalletResponse, and PAY decodes to an untyped body.
                int payLaterAction = instrumentAction != null ? WhenMappings.$EnumSwitchMapping$1[instrumentAction.ordinal()] : -1;
                if (payLaterAction == 1) {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                } else if (payLaterAction == 3) {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                } else if (payLaterAction == 6) {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                } else if (payLaterAction != 7) {
                    break;
                } else {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                }
                break;
            case 3:
                // Only actions numbered 1, 3, 6 and 7 assign a type here; a DELETE action,
                // numbered 2, reaches the break and decode returns null.
                int walletAction = instrumentAction != null ? WhenMappings.$EnumSwitchMapping$1[instrumentAction.ordinal()] : -1;
                if (walletAction == 1) {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                } else if (walletAction == 3) {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                } else if (walletAction == 6) {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                } else if (walletAction != 7) {
                    break;
                } else {
                    type = new TypeToken<ApiResponse<WalletResponse>>() {
                    }.getType();
                }
                break;
            case 4:
                // UPI: FETCH decodes to UpiResponse, PAY to an untyped body and
                // CHECK_SHOULD_SHOW_SDK to D11PaymentManager.UPIApp; actions without a branch
                // leave type null.
                int upiAction = instrumentAction != null ? WhenMappings.$EnumSwitchMapping$1[instrumentAction.ordinal()] : -1;
                if (upiAction == 1) {
                    type = new TypeToken<ApiResponse<UpiResponse>>() {
                    }.getType();
                } else if (upiAction == 3) {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                } else if (upiAction == 8) {
                    throw new NotImplementedError();
                } else if (upiAction != 9) {
                    break;
                } else {
                    type = new TypeToken<ApiResponse<D11PaymentManager.UPIApp>>() {
                    }.getType();
                }
                break;
            case 5:
                // Net banking handles only PAY, decoding it to an untyped body; every other action
                // leaves type null.
                if ((instrumentAction != null ? WhenMappings.$EnumSwitchMapping$1[instrumentAction.ordinal()] : -1) != 3) {
                    break;
                } else {
                    type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                }
                break;
        }
        if (type == null) {
            return null;
        }
        // The whole element, with its instrument and action keys, is parsed into the chosen type
        // by the shared JsonProvider converter.
        return (ApiResponse) JsonProvider.getInstance().getConverter().fromJson(jsonElement, type);
    }

    // Maps enum constants to the branch numbers used in decode
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            // Sized by the enum's constant count, so every ordinal is a valid index; slots left
            // unassigned stay 0, which the switches in decode treat as no match.
            int[] actionMapping = new int[InstrumentAction.values().length];
            try {
                // Each assignment is guarded by NoSuchFieldError, so a constant absent from the
                // enum at runtime is skipped instead of failing class initialisation.
                actionMapping[InstrumentAction.FETCH.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.DELETE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.PAY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.SAVE_AND_PAY.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.FETCH_BIN_INFO.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.LINK.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.UNLINK.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.PAY_WITH_VPA.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                actionMapping[InstrumentAction.CHECK_SHOULD_SHOW_SDK.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            // Whatever ordinal PAY has, that slot holds 3, so decode sees 3 for PAY under every
            // instrument.
            $EnumSwitchMapping$1 = actionMapping;
            // The instrument numbers match the case labels in decode: card 1, pay-later 2, wallet
            // 3, UPI 4 and net banking 5.
            int[] instrumentMapping = new int[Instrument.values().length];
            try {
                instrumentMapping[Instrument.CARD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                instrumentMapping[Instrument.PAY_LATER.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                instrumentMapping[Instrument.WALLET.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                instrumentMapping[Instrument.UPI.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                instrumentMapping[Instrument.NET_BANKING.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            $EnumSwitchMapping$0 = instrumentMapping;
        }
    }
}
