/*
 * Read-only contract for a deprecated profile record: a person plus nested address, age range,
 * cover, email, image, organization and name records, each read through getters that are often
 * paired with a has-check reporting whether the field is present. Every record interface extends
 * Freezable, so implementations also supply freeze() and isDataValid() from that library
 * interface. The final nested classes hold only int code constants, and their private constructors
 * stop anyone from instantiating them.
 */
package person;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.common.util.d0_2;

import java.util.List;

/**
 * Deprecated together with almost every member, so each reference from other code draws a compiler
 * warning.
 */
@Deprecated
@d0_2
public abstract interface Person
  extends Freezable<Person>
{
  @Deprecated
  public abstract String getAboutMe();
  
  /**
   * Returns a nested record rather than a number; its two bounds carry their own presence checks.
   */
  @Deprecated
  public abstract AgeRange getAgeRange();
  
  @Deprecated
  public abstract String getBirthday();
  
  /**
   * An int cannot be null, so this getter alone cannot tell zero from an absent count; call
   * hasCircledCount first.
   */
  @Deprecated
  public abstract int getCircledCount();
  
  @Deprecated
  public abstract Cover getCover();
  
  @Deprecated
  public abstract int getCoverType();
  
  @Deprecated
  public abstract String getDisplayName();
  
  /**
   * Its presence check is named hasEmailsSet, not hasEmails.
   */
  @Deprecated
  public abstract List<Email> getEmails();
  
  @Deprecated
  public abstract int getGender();
  
  @Deprecated
  public abstract String getId();
  
  @Deprecated
  public abstract Image getImage();
  
  @Deprecated
  public abstract String getLanguage();
  
  /**
   * Unlike getLanguage, this value has no presence check of its own.
   */
  @Deprecated
  public abstract String getLanguageCode();
  
  @Deprecated
  public abstract PersonName getName();
  
  @Deprecated
  public abstract String getNickname();
  
  @Deprecated
  public abstract String getOccupation();
  
  @Deprecated
  public abstract List<Organization> getOrganizations();
  
  /**
   * No presence check carries the addresses name, so callers read the list directly.
   */
  @Deprecated
  public abstract List<Address> getAddresses();
  
  @Deprecated
  public abstract int getRelationshipStatus();
  
  @Deprecated
  public abstract String getTagline();
  
  @Deprecated
  public abstract String getUrl();
  
  /**
   * Paired with hasVisibilitySet rather than hasVisibility.
   */
  @Deprecated
  public abstract int getVisibility();
  
  @Deprecated
  public abstract boolean hasAboutMe();
  
  @Deprecated
  public abstract boolean hasAgeRange();
  
  @Deprecated
  public abstract boolean hasBirthday();
  
  /**
   * Bragging rights, current location, object type and places lived have presence checks but no
   * getter in this interface, so callers can only learn whether those fields exist.
   */
  @Deprecated
  public abstract boolean hasBraggingRights();
  
  @Deprecated
  public abstract boolean hasCircledCount();
  
  @Deprecated
  public abstract boolean hasCover();
  
  @Deprecated
  public abstract boolean hasCoverType();
  
  @Deprecated
  public abstract boolean hasCurrentLocation();
  
  @Deprecated
  public abstract boolean hasDisplayName();
  
  @Deprecated
  public abstract boolean hasGender();
  
  @Deprecated
  public abstract boolean hasId();
  
  @Deprecated
  public abstract boolean hasImage();
  
  @Deprecated
  public abstract boolean hasLanguage();
  
  @Deprecated
  public abstract boolean hasName();
  
  @Deprecated
  public abstract boolean hasNickname();
  
  @Deprecated
  public abstract boolean hasObjectType();
  
  @Deprecated
  public abstract boolean hasOccupation();
  
  @Deprecated
  public abstract boolean hasOrganizations();
  
  @Deprecated
  public abstract boolean hasPlacesLived();
  
  @Deprecated
  public abstract boolean hasRelationshipStatus();
  
  @Deprecated
  public abstract boolean hasTagline();
  
  @Deprecated
  public abstract boolean hasUrl();
  
  @Deprecated
  public abstract boolean hasEmailsSet();
  
  @Deprecated
  public abstract boolean hasVisibilitySet();
  
  @Deprecated
  public abstract boolean isPlusUser();
  
  @Deprecated
  public abstract boolean isVerified();
  
  /**
   * Address record whose fields are strings plus an int type and a primary flag.
   */
  @Deprecated
  @d0_2
  public static abstract interface Address
    extends Freezable<Address>
  {
    @Deprecated
    public abstract String getCountry();
    
    @Deprecated
    public abstract String getDescription();
    
    @Deprecated
    public abstract String getFormattedAddress();
    
    @Deprecated
    public abstract String getLocation();
    
    @Deprecated
    public abstract String getName();
    
    @Deprecated
    public abstract String getPostalCode();
    
    @Deprecated
    public abstract String getTitle();
    
    /**
     * Address declares no hasType, unlike Email, so this int is the only view of the type.
     */
    @Deprecated
    public abstract int getType();
    
    @Deprecated
    public abstract boolean hasCountry();
    
    @Deprecated
    public abstract boolean hasDescription();
    
    @Deprecated
    public abstract boolean hasFormattedAddress();
    
    @Deprecated
    public abstract boolean hasLocation();
    
    @Deprecated
    public abstract boolean hasName();
    
    @Deprecated
    public abstract boolean hasPostalCode();
    
    @Deprecated
    public abstract boolean hasTitle();
    
    @Deprecated
    public abstract boolean isPrimary();
    
    /**
     * Two int codes, 0 and 1, behind a private constructor; the class holds nothing else.
     */
    @Deprecated
    public static final class AddressType
    {
      @Deprecated
      public static final int TYPE_0 = 0;
      
      @Deprecated
      public static final int TYPE_1 = 1;
      
      private AddressType() {}
    }
    
    /**
     * City and street can be tested for presence, but Address declares no getter returning either.
     */
    @Deprecated
    public abstract boolean hasCity();
    
    @Deprecated
    public abstract boolean hasStreet();
  }
  
  /**
   * Both bounds are ints, so hasMinAge and hasMaxAge are what tell a missing bound from one equal
   * to 0.
   */
  @Deprecated
  @d0_2
  public static abstract interface AgeRange
    extends Freezable<AgeRange>
  {
    @Deprecated
    public abstract int getMaxAge();
    
    @Deprecated
    public abstract int getMinAge();
    
    @Deprecated
    public abstract boolean hasMaxAge();
    
    @Deprecated
    public abstract boolean hasMinAge();
  }
  
  /**
   * The only presence check here is hasCoverPhoto, whose name differs from the getImageUrl getter
   * beside it.
   */
  @Deprecated
  @d0_2
  public static abstract interface Cover
    extends Freezable<Cover>
  {
    @Deprecated
    public abstract String getImageUrl();
    
    @Deprecated
    public abstract boolean hasCoverPhoto();
  }
  
  /**
   * Email entry with a label, a value and an int type, each with its own presence check.
   */
  @Deprecated
  @d0_2
  public static abstract interface Email
    extends Freezable<Email>
  {
    @Deprecated
    public abstract String getLabel();
    
    @Deprecated
    public abstract String getValue();
    
    @Deprecated
    public abstract int getType();
    
    @Deprecated
    public abstract boolean hasLabel();
    
    @Deprecated
    public abstract boolean hasValueSet();
    
    /**
     * Unlike the other constant holders it is not marked deprecated; its codes run from 4 to 7.
     */
    public static final class EmailType
    {
      @Deprecated
      public static final int TYPE_4 = 4;
      
      @Deprecated
      public static final int TYPE_5 = 5;
      
      @Deprecated
      public static final int TYPE_6 = 6;
      
      @Deprecated
      public static final int TYPE_7 = 7;
      
      private EmailType() {}
    }
    
    @Deprecated
    public abstract boolean hasType();
  }
  
  /**
   * Profile image built from two nested records, a crop and its dimensions, plus an int source
   * type and a default flag.
   */
  @Deprecated
  @d0_2
  public static abstract interface Image
    extends Freezable<Image>
  {
    @Deprecated
    public abstract Person.Image.Crop getCrop();
    
    @Deprecated
    public abstract Person.Image.Dimensions getDimensions();
    
    @Deprecated
    public abstract int getSourceType();
    
    /**
     * Only the left and top edges are exposed, each with a presence check; no crop width or height
     * is declared.
     */
    @Deprecated
    @d0_2
    public static abstract interface Crop
      extends Freezable<Crop>
    {
      @Deprecated
      public abstract int getLeft();
      
      @Deprecated
      public abstract int getTop();
      
      @Deprecated
      public abstract boolean hasLeft();
      
      @Deprecated
      public abstract boolean hasTop();
    }
    
    /**
     * Carries the image URL together with its height and width as ints, each with a presence
     * check.
     */
    @Deprecated
    @d0_2
    public static abstract interface Dimensions
      extends Freezable<Dimensions>
    {
      @Deprecated
      public abstract String getUrl();
      
      @Deprecated
      public abstract boolean hasUrl();
      
      @Deprecated
      public abstract int getHeight();
      
      @Deprecated
      public abstract int getWidth();
      
      @Deprecated
      public abstract boolean hasHeight();
      
      @Deprecated
      public abstract boolean hasWidth();
    }
    
    /**
     * Declares a single code, 0.
     */
    @Deprecated
    public static final class SourceType
    {
      @Deprecated
      public static final int TYPE_0 = 0;
      
      private SourceType() {}
    }
    
    @Deprecated
    public abstract boolean hasCrop();
    
    @Deprecated
    public abstract boolean hasDimensions();
    
    @Deprecated
    public abstract boolean isDefault();
  }
  
  /**
   * One string comes through getValue, while name and title offer presence checks only.
   */
  @Deprecated
  @d0_2
  public static abstract interface Organization
    extends Freezable<Organization>
  {
    @Deprecated
    public abstract String getValue();
    
    @Deprecated
    public abstract boolean hasName();
    
    @Deprecated
    public abstract boolean hasTitle();
    
    @Deprecated
    public abstract boolean isPrimary();
  }
  
  /**
   * Each of the six name parts has a getter returning a string and a matching presence check.
   */
  @Deprecated
  @d0_2
  public static abstract interface PersonName
    extends Freezable<PersonName>
  {
    @Deprecated
    public abstract String getFamilyName();
    
    @Deprecated
    public abstract String getFormattedName();
    
    @Deprecated
    public abstract String getGivenName();
    
    @Deprecated
    public abstract String getHonorificPrefix();
    
    @Deprecated
    public abstract String getHonorificSuffix();
    
    @Deprecated
    public abstract String getMiddleName();
    
    @Deprecated
    public abstract boolean hasFamilyName();
    
    @Deprecated
    public abstract boolean hasFormattedName();
    
    @Deprecated
    public abstract boolean hasGivenName();
    
    @Deprecated
    public abstract boolean hasHonorificPrefix();
    
    @Deprecated
    public abstract boolean hasHonorificSuffix();
    
    @Deprecated
    public abstract boolean hasMiddleName();
  }
  
  /**
   * Plain int constants rather than an enum, so nothing in the type system stops a value outside 0
   * to 2.
   */
  @Deprecated
  public static final class Ordering
  {
    @Deprecated
    public static final int ORDERING_0 = 0;
    
    @Deprecated
    public static final int ORDERING_1 = 1;
    
    @Deprecated
    public static final int ORDERING_2 = 2;
    
    private Ordering() {}
  }
  
  /**
   * Nine codes, 0 through 8, one apart.
   */
  @Deprecated
  public static final class Status
  {
    @Deprecated
    public static final int STATUS_0 = 0;
    
    @Deprecated
    public static final int STATUS_1 = 1;
    
    @Deprecated
    public static final int STATUS_2 = 2;
    
    @Deprecated
    public static final int STATUS_3 = 3;
    
    @Deprecated
    public static final int STATUS_4 = 4;
    
    @Deprecated
    public static final int STATUS_5 = 5;
    
    @Deprecated
    public static final int STATUS_6 = 6;
    
    @Deprecated
    public static final int STATUS_7 = 7;
    
    @Deprecated
    public static final int STATUS_8 = 8;
    
    private Status() {}
  }
  
  /**
   * Two codes, 0 and 1.
   */
  @Deprecated
  public static final class Visibility
  {
    @Deprecated
    public static final int VISIBILITY_0 = 0;
    
    @Deprecated
    public static final int VISIBILITY_1 = 1;
    
    private Visibility() {}
  }
}
