/*
 * Immutable value holding the title, description and icon resource id of one intro page, with
 * equality and hashing over all three fields.
 */
package app.ui.dialog;

import java.util.Objects;

public final class IntroSlide {
   private final String description;
   private final int icon;
   private final String title;

   public IntroSlide(String title, String description, int icon) {
      super();
      this.title = title;
      this.description = description;
      this.icon = icon;
   }

   public final String getDescription() {
      return this.description;
   }

   public final int getIcon() {
      return this.icon;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof IntroSlide)) {
         return false;
      }
      IntroSlide slide = (IntroSlide)other;
      // Objects.equals treats two null titles, or two null descriptions, as equal.
      if(!Objects.equals(this.title, slide.title)) {
         return false;
      }
      if(!Objects.equals(this.description, slide.description)) {
         return false;
      }
      return this.icon == slide.icon;
   }

   @Override
   public int hashCode() {
      // Combines the fields with the multiplier 31: (title hash × 31 + description hash) × 31 +
      // icon.
      return (this.title.hashCode() * 31 + this.description.hashCode()) * 31 + this.icon;
   }

   @Override
   public String toString() {
      return "IntroSlide(title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ")";
   }
}
