/*
 * Holds a request body of user, plan, company and key fields as immutable values, each mapped to a
 * JSON key through Gson's @SerializedName, with a nested Account of email, check phrase, salt and
 * key strings and a nested Organization of an id, a name and four key pairs. Objects are filled
 * only through the constructors, since no setters exist. equals, hashCode and toString cover the
 * same fields in declaration order, and the outer methods call into the nested classes for their
 * parts. toString passes each key string, and Account.encryptedMp, through a describe helper
 * instead of appending it raw.
 */
package com.dalmetix.android.http.beans;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EncryptedPrivateKey;
import unnamed.EncryptedString;
import unnamed.Intrinsics;
import unnamed.EncryptedPublicKey;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level body of eleven fields: ten reference fields that may be null, and one primitive
 * boolean that is always present. Account and Organization are separate nested objects serialized
 * under "account" and "organization".
 */
@StabilityInferred(parameters = 0)
public final class CreateRequest {
   @SerializedName("uuid")
   private final String uuid;
   @SerializedName("email")
   private final String email;
   @SerializedName("first_name")
   private final String firstName;
   @SerializedName("last_name")
   private final String lastName;
   @SerializedName("plan")
   private final String plan;
   /**
    * Primitive, so it is never null and always takes part in equals and hashCode. The mask
    * constructor supplies true, not false, when its bit is set.
    */
   @SerializedName("accepted_tos")
   private final boolean acceptedTos;
   /**
    * Nested object, compared and hashed through Account's own equals and hashCode.
    */
   @SerializedName("account")
   private final CreateRequest.Account account;
   @SerializedName("company_name")
   private final String companyName;
   /**
    * Boxed so an absent size can be null. equals compares it as an object, and hashCode counts a
    * null as 0.
    */
   @SerializedName("company_size")
   private final Integer companySize;
   @SerializedName("phone")
   private final String phone;
   /**
    * Nested object, distinct from the plain String Account.organization; nothing in the shown code
    * ties the two together.
    */
   @SerializedName("organization")
   private final CreateRequest.Organization organization;

   /**
    * 2047 sets all eleven mask bits, 1 through 1024, so every argument passed below is replaced by
    * its default. Every field ends up null except acceptedTos, which becomes true.
    */
   public CreateRequest() {
      // The trailing null only selects the mask overload; that constructor never reads its marker.
      this((String)null, (String)null, (String)null, (String)null, (String)null, false, (CreateRequest.Account)null, (String)null, (Integer)null, (String)null, (CreateRequest.Organization)null, 2047, (DefaultConstructorMarker)null);
   }

   /**
    * Stores each argument as given, with no null checks, so nested Account and Organization
    * objects stay shared with the caller by reference.
    */
   public CreateRequest(String uuid, String email, String firstName, String lastName, String plan, boolean acceptedTos, CreateRequest.Account account, String companyName, Integer companySize, String phone, CreateRequest.Organization organization) {
      this.uuid = uuid;
      this.email = email;
      this.firstName = firstName;
      this.lastName = lastName;
      this.plan = plan;
      this.acceptedTos = acceptedTos;
      this.account = account;
      this.companyName = companyName;
      this.companySize = companySize;
      this.phone = phone;
      this.organization = organization;
   }

   // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
   public CreateRequest(String uuid, String email, String firstName, String lastName, String plan, boolean acceptedTos, CreateRequest.Account account, String companyName, Integer companySize, String phone, CreateRequest.Organization organization, int mask, DefaultConstructorMarker marker) {
      // Example: mask 34 (2 + 32) nulls email and forces acceptedTos to true, keeping the other
      // nine arguments as passed. No bit above 1024 is tested.
      this((mask & 1) != 0 ? null : uuid,
            (mask & 2) != 0 ? null : email,
            (mask & 4) != 0 ? null : firstName,
            (mask & 8) != 0 ? null : lastName,
            (mask & 16) != 0 ? null : plan,
            (mask & 32) != 0 ? true : acceptedTos,
            (mask & 64) != 0 ? null : account,
            (mask & 128) != 0 ? null : companyName,
            (mask & 256) != 0 ? null : companySize,
            (mask & 512) != 0 ? null : phone,
            (mask & 1024) != 0 ? null : organization);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CreateRequest)) {
         return false;
      } else {
         // The instanceof check above makes this cast succeed, and private fields of the other
         // object are reachable because it is the same class.
         CreateRequest request = (CreateRequest)other;
         if (!Intrinsics.areEqual(this.uuid, request.uuid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, request.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, request.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, request.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.plan, request.plan)) {
            return false;
         } else if (this.acceptedTos != request.acceptedTos) {
            return false;
         } else if (!Intrinsics.areEqual(this.account, request.account)) {
            return false;
         } else if (!Intrinsics.areEqual(this.companyName, request.companyName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.companySize, request.companySize)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, request.phone)) {
            return false;
         } else {
            // organization is the last field, so its comparison is the method's result. Two
            // requests are equal only when all eleven fields match.
            return Intrinsics.areEqual(this.organization, request.organization);
         }
      }
   }

   @Override
   public final int hashCode() {
      // uuid seeds the result directly; multiplication by 31 begins only after it.
      String value = this.uuid;
      int result;
      if (value == null) {
         result = 0;
      } else {
         result = value.hashCode();
      }

      result *= 31;
      value = this.email;
      int fieldHash;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      // Each step has the form result = (result + fieldHash) * 31, so a field's position in the
      // order changes its weight.
      result = (result + fieldHash) * 31;
      value = this.firstName;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.lastName;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.plan;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
      int acceptedTosHash = this.acceptedTos ? 1231 : 1237;
      // Folds plan's hash and the boolean in one step: ((result + planHash) * 31 + boolHash) * 31.
      // For the no-argument object every earlier term is 0, giving 1231 * 31 = 38161.
      result = ((result + fieldHash) * 31 + acceptedTosHash) * 31;
      CreateRequest.Account account = this.account;
      if (account == null) {
         fieldHash = 0;
      } else {
         fieldHash = account.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.companyName;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      result = (result + fieldHash) * 31;
      Integer companySize = this.companySize;
      if (companySize == null) {
         fieldHash = 0;
      } else {
         fieldHash = companySize.hashCode();
      }

      result = (result + fieldHash) * 31;
      value = this.phone;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      // Continuing that example: account, companyName, companySize and phone are null, so 38161 is
      // multiplied by 31 four times, reaching 35242484881. That wraps in int arithmetic to
      // 882746513.
      result = (result + fieldHash) * 31;
      CreateRequest.Organization organization = this.organization;
      // Preset to 0 and overwritten only when non-null, which gives the same value as the if/else
      // form used above.
      fieldHash = 0;
      if (organization != null) {
         fieldHash = organization.hashCode();
      }

      // No multiply follows the last field. With organization null the no-argument object's hash
      // stays 882746513.
      return result + fieldHash;
   }

   @Override
   public final String toString() {
      String uuid = this.uuid;
      String email = this.email;
      String firstName = this.firstName;
      String lastName = this.lastName;
      String plan = this.plan;
      boolean acceptedTos = this.acceptedTos;
      CreateRequest.Account account = this.account;
      String companyName = this.companyName;
      Integer companySize = this.companySize;
      String phone = this.phone;
      CreateRequest.Organization organization = this.organization;
      // A StringBuilder appends a null String or Object as the text "null", so absent fields never
      // throw here.
      StringBuilder builder = new StringBuilder();
      builder.append("CreateRequest(uuid=");
      builder.append(uuid);
      builder.append(", email=");
      builder.append(email);
      builder.append(", firstName=");
      builder.append(firstName);
      builder.append(", lastName=");
      builder.append(lastName);
      builder.append(", plan=");
      builder.append(plan);
      builder.append(", acceptedTos=");
      // append(boolean) writes "true" or "false".
      builder.append(acceptedTos);
      builder.append(", account=");
      // Appended as an Object, so StringBuilder inserts Account.toString(), where the key fields
      // pass through describe helpers.
      builder.append(account);
      builder.append(", companyName=");
      builder.append(companyName);
      builder.append(", companySize=");
      builder.append(companySize);
      builder.append(", phone=");
      builder.append(phone);
      builder.append(", organization=");
      // Likewise uses Organization.toString(), or "null" when no organization is set.
      builder.append(organization);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Nested block of eleven Strings. privateKey, encryptedMp and the five public/personal/work key
    * fields go through describe helpers in toString, while email, checkphrase, salt and
    * organization print as stored.
    */
   @StabilityInferred(parameters = 0)
   public static final class Account {
      @SerializedName("email")
      private final String email;
      @SerializedName("private_key")
      private final String privateKey;
      @SerializedName("checkphrase")
      private final String checkphrase;
      /**
       * The only field in this class not declared final. In the shown code only the constructor
       * assigns it.
       */
      @SerializedName("encrypted")
      private String encryptedMp;
      @SerializedName("salt")
      private final String salt;
      @SerializedName("public_key")
      private final String publicKey;
      @SerializedName("personal_public_key")
      private final String personalPublicKey;
      @SerializedName("personal_private_key")
      private final String personalPrivateKey;
      @SerializedName("work_public_key")
      private final String workPublicKey;
      @SerializedName("work_private_key")
      private final String workPrivateKey;
      /**
       * A plain String here, unlike the outer Organization object under the same JSON name at the
       * top level.
       */
      @SerializedName("organization")
      private final String organization;

      /**
       * Private, so code outside CreateRequest must use one of the marker-taking overloads below.
       */
      private Account(String email, String privateKey, String checkphrase, String encryptedMp, String salt, String publicKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization) {
         this.email = email;
         this.privateKey = privateKey;
         this.checkphrase = checkphrase;
         this.encryptedMp = encryptedMp;
         this.salt = salt;
         this.publicKey = publicKey;
         this.personalPublicKey = personalPublicKey;
         this.personalPrivateKey = personalPrivateKey;
         this.workPublicKey = workPublicKey;
         this.workPrivateKey = workPrivateKey;
         this.organization = organization;
      }

      /**
       * Forwards every argument unchanged; the marker is not read and may be null.
       */
      public Account(String email, String privateKey, String checkphrase, String encryptedMp, String salt, String publicKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization, DefaultConstructorMarker marker) {
         this(email, privateKey, checkphrase, encryptedMp, salt, publicKey, personalPublicKey, personalPrivateKey, workPublicKey, workPrivateKey, organization);
      }

      // Default-argument constructor: each set bit of mask replaces the matching argument with its default;
      // encryptedMp is always taken as given.
      public Account(String email, String privateKey, String checkphrase, String encryptedMp, String salt, String publicKey, String personalPublicKey, String personalPrivateKey, String workPublicKey, String workPrivateKey, String organization, int mask, DefaultConstructorMarker marker) {
         // The trailing null fills the marker of the eleven-argument overload, which then reaches
         // the private constructor. Example: mask 3 nulls email and privateKey.
         this((mask & 1) != 0 ? null : email,
               (mask & 2) != 0 ? null : privateKey,
               (mask & 4) != 0 ? null : checkphrase,
               encryptedMp,
               (mask & 16) != 0 ? null : salt,
               (mask & 32) != 0 ? null : publicKey,
               (mask & 64) != 0 ? null : personalPublicKey,
               (mask & 128) != 0 ? null : personalPrivateKey,
               (mask & 256) != 0 ? null : workPublicKey,
               (mask & 512) != 0 ? null : workPrivateKey,
               (mask & 1024) != 0 ? null : organization,
               null);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CreateRequest.Account)) {
            return false;
         } else {
            // Safe cast after the instanceof check, giving access to the other object's private
            // fields.
            CreateRequest.Account account = (CreateRequest.Account)other;
            if (!Intrinsics.areEqual(this.email, account.email)) {
               return false;
            } else {
               // Two nulls count as equal and exactly one null as unequal. Intrinsics.areEqual is
               // called only when both values are non-null.
               String thisValue = this.privateKey;
               String otherValue = account.privateKey;
               // Starts false so the final key check needs no else branches. It turns true only
               // when both values are null, or both are non-null and areEqual says they match.
               boolean lastSame = false;
               boolean same;
               if (thisValue == null) {
                  if (otherValue == null) {
                     same = true;
                  } else {
                     same = false;
                  }
               } else if (otherValue != null) {
                  same = Intrinsics.areEqual(thisValue, otherValue);
               } else {
                  same = false;
               }

               // A mismatch returns at once, so checkphrase and every later field go unread.
               if (!same) {
                  return false;
               } else if (!Intrinsics.areEqual(this.checkphrase, account.checkphrase)) {
                  return false;
               } else {
                  thisValue = this.encryptedMp;
                  otherValue = account.encryptedMp;
                  if (thisValue == null) {
                     if (otherValue == null) {
                        same = true;
                     } else {
                        same = false;
                     }
                  } else if (otherValue != null) {
                     same = Intrinsics.areEqual(thisValue, otherValue);
                  } else {
                     same = false;
                  }

                  // encryptedMp must match with the same null rule before salt is compared.
                  if (!same) {
                     return false;
                  } else if (!Intrinsics.areEqual(this.salt, account.salt)) {
                     return false;
                  } else {
                     thisValue = this.publicKey;
                     otherValue = account.publicKey;
                     if (thisValue == null) {
                        if (otherValue == null) {
                           same = true;
                        } else {
                           same = false;
                        }
                     } else if (otherValue != null) {
                        same = Intrinsics.areEqual(thisValue, otherValue);
                     } else {
                        same = false;
                     }

                     if (!same) {
                        return false;
                     } else {
                        thisValue = this.personalPublicKey;
                        otherValue = account.personalPublicKey;
                        if (thisValue == null) {
                           if (otherValue == null) {
                              same = true;
                           } else {
                              same = false;
                           }
                        } else if (otherValue != null) {
                           same = Intrinsics.areEqual(thisValue, otherValue);
                        } else {
                           same = false;
                        }

                        if (!same) {
                           return false;
                        } else {
                           thisValue = this.personalPrivateKey;
                           otherValue = account.personalPrivateKey;
                           if (thisValue == null) {
                              if (otherValue == null) {
                                 same = true;
                              } else {
                                 same = false;
                              }
                           } else if (otherValue != null) {
                              same = Intrinsics.areEqual(thisValue, otherValue);
                           } else {
                              same = false;
                           }

                           if (!same) {
                              return false;
                           } else {
                              thisValue = this.workPublicKey;
                              otherValue = account.workPublicKey;
                              if (thisValue == null) {
                                 if (otherValue == null) {
                                    same = true;
                                 } else {
                                    same = false;
                                 }
                              } else if (otherValue != null) {
                                 same = Intrinsics.areEqual(thisValue, otherValue);
                              } else {
                                 same = false;
                              }

                              if (!same) {
                                 return false;
                              } else {
                                 // workPrivateKey is handled through lastSame instead of same; the
                                 // outcome follows the same null rule.
                                 thisValue = this.workPrivateKey;
                                 otherValue = account.workPrivateKey;
                                 if (thisValue == null) {
                                    if (otherValue == null) {
                                       lastSame = true;
                                    }
                                 } else if (otherValue != null) {
                                    lastSame = Intrinsics.areEqual(thisValue, otherValue);
                                 }

                                 if (!lastSame) {
                                    return false;
                                 } else {
                                    // Reached only when ten fields have matched, so organization
                                    // alone decides the result.
                                    return Intrinsics.areEqual(this.organization, account.organization);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      @Override
      public final int hashCode() {
         String value = this.email;
         int result;
         if (value == null) {
            result = 0;
         } else {
            result = value.hashCode();
         }

         // email's hash is multiplied by 31 once per remaining field, ten times in all, before the
         // method returns.
         result *= 31;
         value = this.privateKey;
         int fieldHash;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.checkphrase;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.encryptedMp;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.salt;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.publicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.personalPublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.personalPrivateKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.workPublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.workPrivateKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         // Example: if only organization is set, every earlier step keeps the result at 0, so the
         // hash equals organization.hashCode().
         value = this.organization;
         fieldHash = 0;
         if (value != null) {
            fieldHash = value.hashCode();
         }

         return result + fieldHash;
      }

      @Override
      public final String toString() {
         String email = this.email;
         String value = this.privateKey;
         String privateKeyText;
         // A null prints as "null" and skips the describe call, so the helpers only ever receive
         // non-null strings.
         if (value == null) {
            privateKeyText = "null";
         } else {
            privateKeyText = EncryptedPrivateKey.describe(value);
         }

         String checkphrase = this.checkphrase;
         value = this.encryptedMp;
         String encryptedMpText;
         if (value == null) {
            encryptedMpText = "null";
         } else {
            // encryptedMp uses EncryptedString rather than a key helper, unlike every other
            // described field.
            encryptedMpText = EncryptedString.describe(value);
         }

         String salt = this.salt;
         value = this.publicKey;
         String publicKeyText;
         if (value == null) {
            publicKeyText = "null";
         } else {
            publicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.personalPublicKey;
         String personalPublicKeyText;
         if (value == null) {
            personalPublicKeyText = "null";
         } else {
            personalPublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.personalPrivateKey;
         String personalPrivateKeyText;
         if (value == null) {
            personalPrivateKeyText = "null";
         } else {
            personalPrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         value = this.workPublicKey;
         String workPublicKeyText;
         if (value == null) {
            workPublicKeyText = "null";
         } else {
            workPublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.workPrivateKey;
         // Preset to "null" and replaced only when present, which gives the same result as the
         // if/else blocks above.
         String workPrivateKeyText = "null";
         if (value != null) {
            workPrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         // organization is a plain String and is appended raw, like email, checkphrase and salt.
         String organization = this.organization;
         StringBuilder builder = new StringBuilder();
         builder.append("Account(email=");
         builder.append(email);
         builder.append(", privateKey=");
         builder.append(privateKeyText);
         builder.append(", checkphrase=");
         builder.append(checkphrase);
         builder.append(", encryptedMp=");
         builder.append(encryptedMpText);
         builder.append(", salt=");
         builder.append(salt);
         builder.append(", publicKey=");
         builder.append(publicKeyText);
         builder.append(", personalPublicKey=");
         builder.append(personalPublicKeyText);
         builder.append(", personalPrivateKey=");
         builder.append(personalPrivateKeyText);
         builder.append(", workPublicKey=");
         builder.append(workPublicKeyText);
         builder.append(", workPrivateKey=");
         builder.append(workPrivateKeyText);
         builder.append(", organization=");
         builder.append(organization);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Nested block of ten Strings: an id, a name, and public/private key pairs for admin, recovery,
    * work and everyone.
    */
   @StabilityInferred(parameters = 1)
   public static final class Organization {
      @SerializedName("id")
      private final String id;
      @SerializedName("name")
      private final String name;
      @SerializedName("admin_public_key")
      private final String adminPublicKey;
      @SerializedName("admin_private_key")
      private final String adminPrivateKey;
      @SerializedName("recovery_public_key")
      private final String recoveryPublicKey;
      @SerializedName("recovery_private_key")
      private final String recoveryPrivateKey;
      @SerializedName("work_public_key")
      private final String workPublicKey;
      @SerializedName("work_private_key")
      private final String workPrivateKey;
      @SerializedName("everyone_public_key")
      private final String everyonePublicKey;
      @SerializedName("everyone_private_key")
      private final String everyonePrivateKey;

      /**
       * Private, so code outside CreateRequest must go through one of the marker-taking overloads.
       */
      private Organization(String id, String name, String adminPublicKey, String adminPrivateKey, String recoveryPublicKey, String recoveryPrivateKey, String workPublicKey, String workPrivateKey, String everyonePublicKey, String everyonePrivateKey) {
         this.id = id;
         this.name = name;
         this.adminPublicKey = adminPublicKey;
         this.adminPrivateKey = adminPrivateKey;
         this.recoveryPublicKey = recoveryPublicKey;
         this.recoveryPrivateKey = recoveryPrivateKey;
         this.workPublicKey = workPublicKey;
         this.workPrivateKey = workPrivateKey;
         this.everyonePublicKey = everyonePublicKey;
         this.everyonePrivateKey = everyonePrivateKey;
      }

      /**
       * Forwards all ten arguments unchanged; the marker is ignored.
       */
      public Organization(String id, String name, String adminPublicKey, String adminPrivateKey, String recoveryPublicKey, String recoveryPrivateKey, String workPublicKey, String workPrivateKey, String everyonePublicKey, String everyonePrivateKey, DefaultConstructorMarker marker) {
         this(id, name, adminPublicKey, adminPrivateKey, recoveryPublicKey, recoveryPrivateKey, workPublicKey, workPrivateKey, everyonePublicKey, everyonePrivateKey);
      }

      // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
      public Organization(String id, String name, String adminPublicKey, String adminPrivateKey, String recoveryPublicKey, String recoveryPrivateKey, String workPublicKey, String workPrivateKey, String everyonePublicKey, String everyonePrivateKey, int mask, DefaultConstructorMarker marker) {
         // Ten mask bits, 1 through 512, one per field in declaration order, and the trailing null
         // fills the ten-argument overload's marker. Example: mask 1023 nulls every field.
         this((mask & 1) != 0 ? null : id,
               (mask & 2) != 0 ? null : name,
               (mask & 4) != 0 ? null : adminPublicKey,
               (mask & 8) != 0 ? null : adminPrivateKey,
               (mask & 16) != 0 ? null : recoveryPublicKey,
               (mask & 32) != 0 ? null : recoveryPrivateKey,
               (mask & 64) != 0 ? null : workPublicKey,
               (mask & 128) != 0 ? null : workPrivateKey,
               (mask & 256) != 0 ? null : everyonePublicKey,
               (mask & 512) != 0 ? null : everyonePrivateKey,
               null);
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CreateRequest.Organization)) {
            return false;
         } else {
            CreateRequest.Organization organization = (CreateRequest.Organization)other;
            if (!Intrinsics.areEqual(this.id, organization.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, organization.name)) {
               return false;
            } else {
               // Two nulls match and one null does not. Intrinsics.areEqual runs only when both
               // values are non-null.
               String thisValue = this.adminPublicKey;
               String otherValue = organization.adminPublicKey;
               // Starts false so the last key's check needs no else branches.
               boolean lastSame = false;
               boolean same;
               if (thisValue == null) {
                  if (otherValue == null) {
                     same = true;
                  } else {
                     same = false;
                  }
               } else if (otherValue != null) {
                  same = Intrinsics.areEqual(thisValue, otherValue);
               } else {
                  same = false;
               }

               if (!same) {
                  return false;
               } else {
                  thisValue = this.adminPrivateKey;
                  otherValue = organization.adminPrivateKey;
                  if (thisValue == null) {
                     if (otherValue == null) {
                        same = true;
                     } else {
                        same = false;
                     }
                  } else if (otherValue != null) {
                     same = Intrinsics.areEqual(thisValue, otherValue);
                  } else {
                     same = false;
                  }

                  if (!same) {
                     return false;
                  } else {
                     thisValue = this.recoveryPublicKey;
                     otherValue = organization.recoveryPublicKey;
                     if (thisValue == null) {
                        if (otherValue == null) {
                           same = true;
                        } else {
                           same = false;
                        }
                     } else if (otherValue != null) {
                        same = Intrinsics.areEqual(thisValue, otherValue);
                     } else {
                        same = false;
                     }

                     if (!same) {
                        return false;
                     } else {
                        thisValue = this.recoveryPrivateKey;
                        otherValue = organization.recoveryPrivateKey;
                        if (thisValue == null) {
                           if (otherValue == null) {
                              same = true;
                           } else {
                              same = false;
                           }
                        } else if (otherValue != null) {
                           same = Intrinsics.areEqual(thisValue, otherValue);
                        } else {
                           same = false;
                        }

                        if (!same) {
                           return false;
                        } else {
                           thisValue = this.workPublicKey;
                           otherValue = organization.workPublicKey;
                           if (thisValue == null) {
                              if (otherValue == null) {
                                 same = true;
                              } else {
                                 same = false;
                              }
                           } else if (otherValue != null) {
                              same = Intrinsics.areEqual(thisValue, otherValue);
                           } else {
                              same = false;
                           }

                           if (!same) {
                              return false;
                           } else {
                              thisValue = this.workPrivateKey;
                              otherValue = organization.workPrivateKey;
                              if (thisValue == null) {
                                 if (otherValue == null) {
                                    same = true;
                                 } else {
                                    same = false;
                                 }
                              } else if (otherValue != null) {
                                 same = Intrinsics.areEqual(thisValue, otherValue);
                              } else {
                                 same = false;
                              }

                              if (!same) {
                                 return false;
                              } else {
                                 thisValue = this.everyonePublicKey;
                                 otherValue = organization.everyonePublicKey;
                                 if (thisValue == null) {
                                    if (otherValue == null) {
                                       same = true;
                                    } else {
                                       same = false;
                                    }
                                 } else if (otherValue != null) {
                                    same = Intrinsics.areEqual(thisValue, otherValue);
                                 } else {
                                    same = false;
                                 }

                                 if (!same) {
                                    return false;
                                 } else {
                                    thisValue = this.everyonePrivateKey;
                                    otherValue = organization.everyonePrivateKey;
                                    if (thisValue == null) {
                                       if (otherValue == null) {
                                          lastSame = true;
                                       }
                                    } else if (otherValue != null) {
                                       lastSame = Intrinsics.areEqual(thisValue, otherValue);
                                    }

                                    // Every earlier field has matched by this point, so
                                    // everyonePrivateKey alone decides.
                                    if (!lastSame) {
                                       return false;
                                    } else {
                                       return true;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      @Override
      public final int hashCode() {
         String value = this.id;
         int result;
         if (value == null) {
            result = 0;
         } else {
            result = value.hashCode();
         }

         // id's hash ends up multiplied by 31 nine times, once per later field.
         result *= 31;
         value = this.name;
         int fieldHash;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.adminPublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.adminPrivateKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.recoveryPublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.recoveryPrivateKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.workPublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.workPrivateKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         value = this.everyonePublicKey;
         if (value == null) {
            fieldHash = 0;
         } else {
            fieldHash = value.hashCode();
         }

         result = (result + fieldHash) * 31;
         // Example: if only everyonePrivateKey is set, every earlier step stays 0, so the hash is
         // that string's own hashCode().
         value = this.everyonePrivateKey;
         fieldHash = 0;
         if (value != null) {
            fieldHash = value.hashCode();
         }

         return result + fieldHash;
      }

      /**
       * id and name are appended as stored. Public keys pass through EncryptedPublicKey.describe
       * and private keys through EncryptedPrivateKey.describe, and a null prints as "null" without
       * calling either.
       */
      @Override
      public final String toString() {
         String id = this.id;
         String name = this.name;
         String value = this.adminPublicKey;
         String adminPublicKeyText;
         if (value == null) {
            adminPublicKeyText = "null";
         } else {
            adminPublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.adminPrivateKey;
         String adminPrivateKeyText;
         if (value == null) {
            adminPrivateKeyText = "null";
         } else {
            adminPrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         value = this.recoveryPublicKey;
         String recoveryPublicKeyText;
         if (value == null) {
            recoveryPublicKeyText = "null";
         } else {
            recoveryPublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.recoveryPrivateKey;
         String recoveryPrivateKeyText;
         if (value == null) {
            recoveryPrivateKeyText = "null";
         } else {
            recoveryPrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         value = this.workPublicKey;
         String workPublicKeyText;
         if (value == null) {
            workPublicKeyText = "null";
         } else {
            workPublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.workPrivateKey;
         String workPrivateKeyText;
         if (value == null) {
            workPrivateKeyText = "null";
         } else {
            workPrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         value = this.everyonePublicKey;
         String everyonePublicKeyText;
         if (value == null) {
            everyonePublicKeyText = "null";
         } else {
            everyonePublicKeyText = EncryptedPublicKey.describe(value);
         }

         value = this.everyonePrivateKey;
         // Preset to "null" and overwritten only when the key is present, with the same effect as
         // the if/else form.
         String everyonePrivateKeyText = "null";
         if (value != null) {
            everyonePrivateKeyText = EncryptedPrivateKey.describe(value);
         }

         // Labels are literal strings, so renaming a field does not change the printed name.
         StringBuilder builder = new StringBuilder();
         builder.append("Organization(id=");
         builder.append(id);
         builder.append(", name=");
         builder.append(name);
         builder.append(", adminPublicKey=");
         builder.append(adminPublicKeyText);
         builder.append(", adminPrivateKey=");
         builder.append(adminPrivateKeyText);
         builder.append(", recoveryPublicKey=");
         builder.append(recoveryPublicKeyText);
         builder.append(", recoveryPrivateKey=");
         builder.append(recoveryPrivateKeyText);
         builder.append(", workPublicKey=");
         builder.append(workPublicKeyText);
         builder.append(", workPrivateKey=");
         builder.append(workPrivateKeyText);
         builder.append(", everyonePublicKey=");
         builder.append(everyonePublicKeyText);
         builder.append(", everyonePrivateKey=");
         builder.append(everyonePrivateKeyText);
         builder.append(")");
         return builder.toString();
      }
   }
}
