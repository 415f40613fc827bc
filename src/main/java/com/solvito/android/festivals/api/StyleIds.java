/*
 * Holds style resource ids as int fields with literal values, which makes each one a compile-time
 * constant. javac copies the number into every class that reads it, so a field can serve as a
 * switch case label, and a changed value reaches other classes only when they are recompiled.
 * Subtracting 2131099648, the entry-0 value, gives a field's entry index. The comments below use
 * these indexes. The class has no methods, and a style's parent follows from its name alone, never
 * from its number.
 */
package com.solvito.android.festivals.api;

/**
 * Style resource ids.
 */
public final class StyleIds {
    /**
     * Each value is an Android resource id of the form 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. Worked example: 2131099731 is 0x7F060053, so package 0x7F, type 0x06 and
     * entry 0x0053 (83). Every constant here shares the 0x7F06 prefix and differs only in the
     * entry index.
     */
    public static final int ButtonInfoMenu = 2131099731;
    /**
     * 2131099694 minus 2131099648 gives entry 46 (0x2E). That is far below ButtonInfoMenu's 83,
     * although the two fields are declared side by side.
     */
    public static final int ButtonTicketPurchaseGeneral = 2131099694;
    /**
     * Entry 90 (0x5A). TextAppearanceCategoryselectorCategory sits directly below it at 89, but
     * only their names tie them together, so neither can be found from the other by id.
     */
    public static final int CategoryselectorCategory = 2131099738;
    /**
     * CellText is entry 98 (0x62), and its family fills 98 to 122 with no gap. Eight two-segment
     * children take 99 to 106. The fifteen three-segment styles, together with CellText_Message at
     * 121, fill 107 to 122.
     */
    public static final int CellText = 2131099746;
    /**
     * An underscore in a field name stands for a dot in the style name, so this field is the style
     * CellText.Cancelled. By Android convention, a dotted style inherits from the style named by
     * its prefix unless it sets a parent itself. Renaming CellText would therefore cut off every
     * CellText_* child.
     */
    public static final int CellText_Cancelled = 2131099751;
    /**
     * Three-level names nest the same way: this style inherits from CellText_Cancelled, which in
     * turn inherits from CellText.
     */
    public static final int CellText_Cancelled_Performance = 2131099761;
    /**
     * CellText_Category is 100 and its Event and Performance children are 108 and 111. Each child
     * id here is above its parent's, but the distance between them varies.
     */
    public static final int CellText_Category = 2131099748;
    public static final int CellText_Category_Event = 2131099756;
    public static final int CellText_Category_Performance = 2131099759;
    /**
     * CellText_DateTime is 102, and its three children sit at 109, 112 and 119. They are spread
     * among the other families' grandchildren rather than kept together.
     */
    public static final int CellText_DateTime = 2131099750;
    public static final int CellText_DateTime_Event = 2131099757;
    public static final int CellText_DateTime_Performance = 2131099760;
    public static final int CellText_DateTime_Twitter = 2131099767;
    /**
     * CellText_Distance is 104, and its two children are 115 and 118.
     */
    public static final int CellText_Distance = 2131099752;
    public static final int CellText_Distance_Performance = 2131099763;
    public static final int CellText_Distance_Place = 2131099766;
    /**
     * CellText_Message, entry 121, has no child. It is the only two-segment CellText style outside
     * the 99-to-106 run.
     */
    public static final int CellText_Message = 2131099769;
    public static final int CellText_Metadata = 2131099753;
    public static final int CellText_Metadata_Video = 2131099765;
    /**
     * CellText_Name is 99, right after CellText. Its five children, the most of any CellText
     * child, sit at 107, 110, 116, 120 and 122.
     */
    public static final int CellText_Name = 2131099747;
    public static final int CellText_Name_Event = 2131099755;
    public static final int CellText_Name_Performance = 2131099758;
    public static final int CellText_Name_SettingsLocation = 2131099770;
    public static final int CellText_Name_Twitter = 2131099768;
    public static final int CellText_Name_Video = 2131099764;
    /**
     * CellText_NoResults, entry 106, closes the two-segment run and has no children.
     */
    public static final int CellText_NoResults = 2131099754;
    /**
     * CellText_Venue is 101, and its single child CellText_Venue_Performance is 114.
     */
    public static final int CellText_Venue = 2131099749;
    public static final int CellText_Venue_Performance = 2131099762;
    /**
     * The DateTimePicker children take entries 0x0010 to 0x0014. Their numeric order does not
     * follow their order in the source, so code must look them up by name, never by offset from
     * the parent.
     */
    public static final int DateTimePicker = 2131099664;
    /**
     * DayName is entry 20, the last of the four children by id although it is declared first.
     * DayNumber 17, MonthName 18 and Time 19 come before it.
     */
    public static final int DateTimePicker_DayName = 2131099668;
    public static final int DateTimePicker_DayNumber = 2131099665;
    public static final int DateTimePicker_MonthName = 2131099666;
    public static final int DateTimePicker_Time = 2131099667;
    /**
     * DialogTextView is entry 188. Of the app-named styles, only AppTheme has a higher entry.
     */
    public static final int DialogTextView = 2131099836;
    /**
     * FestivalsTheme, entry 28, sits between the Wallet styles at 24 to 27 and WhiteShadow at 29.
     */
    public static final int FestivalsTheme = 2131099676;
    /**
     * FilmDetailsTableCell is 131 and HorizontalThumbnailViewThumbnail is 130. They are neighbours
     * by id but unrelated by name.
     */
    public static final int FilmDetailsTableCell = 2131099779;
    /**
     * GradientButton, entry 123, follows the last CellText entry, 122.
     */
    public static final int GradientButton = 2131099771;
    public static final int HorizontalThumbnailViewThumbnail = 2131099778;
    /**
     * IndentShadow and IndentShadowButton take 31 and 32. No underscore joins their names, so by
     * the naming rule the button style is not a child of IndentShadow.
     */
    public static final int IndentShadow = 2131099679;
    public static final int IndentShadowButton = 2131099680;
    /**
     * This style and its TitleTextStyle child sit at entries 4 and 5, right after Solvito_Theme at
     * entry 3. The two neighbours are related by name only; adjacent ids carry no meaning.
     */
    public static final int Solvito_ActionBar = 2131099652;
    public static final int Solvito_ActionBar_TitleTextStyle = 2131099653;
    /**
     * Solvito_Theme is entry 3. Only the three about_solvito_* styles, at 0 to 2, lie below it.
     */
    public static final int Solvito_Theme = 2131099651;
    /**
     * List, entry 127, follows the three MyFestivalTab styles at 124 to 126.
     */
    public static final int List = 2131099775;
    public static final int ListingDetailTitle = 2131099777;
    /**
     * MyFestivalTab is 124, MyFestivalTabImage 125 and MyFestivalTabText 126. These names extend
     * without an underscore, so no parent follows from them.
     */
    public static final int MyFestivalTab = 2131099772;
    public static final int MyFestivalTabImage = 2131099773;
    public static final int MyFestivalTabText = 2131099774;
    /**
     * NotificationText is 133 and NotificationTitle is 134.
     */
    public static final int NotificationText = 2131099781;
    public static final int NotificationTitle = 2131099782;
    /**
     * OKButton, entry 178, sits directly below PurchaseConfirmed at 179.
     */
    public static final int OKButton = 2131099826;
    /**
     * PlaceholderMessage is 43, then Header 44 and Body 45. The header comes before the body by
     * id, the reverse of declaration order.
     */
    public static final int PlaceholderMessage = 2131099691;
    public static final int PlaceholderMessageBody = 2131099693;
    public static final int PlaceholderMessageHeader = 2131099692;
    /**
     * PurchaseConfirmed is entry 179, and it and its eight descendants fill 179 to 187
     * depth-first: Summary, Table, then Header with its Title and Value, then Row with its Title
     * and Value.
     */
    public static final int PurchaseConfirmed = 2131099827;
    public static final int PurchaseConfirmed_Summary = 2131099828;
    /**
     * The PurchaseConfirmed chain nests four levels deep. Each level adds one name segment and
     * takes the next entry, running from 0x00DB (2131099827) to 0x00E3 (2131099835).
     */
    public static final int PurchaseConfirmed_Summary_Table = 2131099829;
    /**
     * Header (182) comes before Row (185), and each is followed directly by its own Title and
     * Value children.
     */
    public static final int PurchaseConfirmed_Summary_Table_Header = 2131099830;
    public static final int PurchaseConfirmed_Summary_Table_Header_Title = 2131099831;
    public static final int PurchaseConfirmed_Summary_Table_Header_Value = 2131099832;
    public static final int PurchaseConfirmed_Summary_Table_Row = 2131099833;
    public static final int PurchaseConfirmed_Summary_Table_Row_Title = 2131099834;
    public static final int PurchaseConfirmed_Summary_Table_Row_Value = 2131099835;
    /**
     * The Search* styles do not form one run. SearchStatusRefineContainer 86, SearchCellButton 87
     * and SearchRefineButton 88 come first. Others sit between 92 and 97. SearchEmptyListImage at
     * 128 and SearchListTitle at 132 are far above them.
     */
    public static final int SearchCellButton = 2131099735;
    public static final int SearchEmptyListImage = 2131099776;
    public static final int SearchListTitle = 2131099780;
    public static final int SearchRefineButton = 2131099736;
    public static final int SearchRefineDropdown = 2131099741;
    public static final int SearchRefineSortOrderSelector = 2131099743;
    /**
     * SearchRefineSortbyButton is 97 and SearchRefineSortbyText is 96, so the text style precedes
     * the button style by id although it is declared after it.
     */
    public static final int SearchRefineSortbyButton = 2131099745;
    public static final int SearchRefineSortbyText = 2131099744;
    public static final int SearchStatusBar = 2131099740;
    public static final int SearchStatusRefineContainer = 2131099734;
    /**
     * Tab is 21 and TabText is 22, and Theme_IAPTheme follows at 23.
     */
    public static final int Tab = 2131099669;
    public static final int TabText = 2131099670;
    /**
     * TextAppearanceCategoryselectorCategory 89, TextAppearanceSearchStatus 91 and
     * TextAppearanceSortSelector 94 each sit one entry below a style with a related name (90, 92,
     * 95). The ids alone do not pair them.
     */
    public static final int TextAppearanceCategoryselectorCategory = 2131099737;
    public static final int TextAppearanceSearchStatus = 2131099739;
    public static final int TextAppearanceSortSelector = 2131099742;
    /**
     * TextViewDatePicker is entry 141, between the TextViewFestivals_Listings styles that end at
     * 140 and WhiteShadow_LoginScreen at 142.
     */
    public static final int TextViewDatePicker = 2131099789;
    /**
     * TextViewFestivals is entry 135, yet its PriceBand child is 67. A parent's id can be higher
     * or lower than its child's, so inheritance must be read from names only.
     */
    public static final int TextViewFestivals = 2131099783;
    /**
     * TextViewFestivals_Listings is 136 and Listings_Detail is 137, directly after their parent,
     * and Detail_Price is 138.
     */
    public static final int TextViewFestivals_Listings = 2131099784;
    public static final int TextViewFestivals_Listings_Detail = 2131099785;
    public static final int TextViewFestivals_Listings_Detail_Price = 2131099786;
    /**
     * Price_Cancelled is 140 and Price_FreeNonTicketed is 139, the reverse of their declaration
     * order.
     */
    public static final int TextViewFestivals_Listings_Detail_Price_Cancelled = 2131099788;
    public static final int TextViewFestivals_Listings_Detail_Price_FreeNonTicketed = 2131099787;
    /**
     * TextViewFestivals_PriceBand is entry 67, and its six descendants fill 68 to 73 depth-first:
     * Header 68 with Title 69 and Price 70, then Description 71 with Title 72 and Text 73.
     */
    public static final int TextViewFestivals_PriceBand = 2131099715;
    public static final int TextViewFestivals_PriceBand_Description = 2131099719;
    public static final int TextViewFestivals_PriceBand_Description_Text = 2131099721;
    public static final int TextViewFestivals_PriceBand_Description_Title = 2131099720;
    public static final int TextViewFestivals_PriceBand_Header = 2131099716;
    public static final int TextViewFestivals_PriceBand_Header_Price = 2131099718;
    public static final int TextViewFestivals_PriceBand_Header_Title = 2131099717;
    /**
     * TextViewPlaceholder is 42, directly below PlaceholderMessage at 43.
     */
    public static final int TextViewPlaceholder = 2131099690;
    /**
     * Theme_IAPTheme, entry 23, sits between TabText at 22 and the Wallet styles that start at 24.
     */
    public static final int Theme_IAPTheme = 2131099671;
    /**
     * The four TicketPurchasing*Button styles take 76 to 79 in the order Green, Purchase, Orange,
     * Continue. That differs from the declared order, which is alphabetical.
     */
    public static final int TicketPurchasingContinueButton = 2131099727;
    public static final int TicketPurchasingGreenButton = 2131099724;
    public static final int TicketPurchasingOrangeButton = 2131099726;
    public static final int TicketPurchasingPurchaseButton = 2131099725;
    /**
     * The declaration order here does not follow the entry numbers. These four fields hold entries
     * 0x0018 to 0x001B, in reverse order to their names' appearance.
     */
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131099674;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131099673;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131099672;
    public static final int WalletFragmentDefaultStyle = 2131099675;
    /**
     * WhiteShadow is 29 and WhiteShadowButton is 30. The button name has no underscore after
     * WhiteShadow, so it is not a child of it by name.
     */
    public static final int WhiteShadow = 2131099677;
    public static final int WhiteShadowButton = 2131099678;
    /**
     * WhiteShadow_LoginScreen, entry 0x010E (2131099790), inherits through its name from
     * WhiteShadow, which is far away at entry 0x001D (2131099677). Inheritance follows names, not
     * id distance.
     */
    public static final int WhiteShadow_LoginScreen = 2131099790;
    /**
     * WhiteShadow_LoginScreen is 142 and its InfoTextView child is 143. The four InfoTextView
     * children take 144 to 147 in the order ForgottenPassword, LoginWithAccount, Title,
     * CheckboxTextView.
     */
    public static final int WhiteShadow_LoginScreen_InfoTextView = 2131099791;
    public static final int WhiteShadow_LoginScreen_InfoTextView_CheckboxTextView = 2131099795;
    public static final int WhiteShadow_LoginScreen_InfoTextView_ForgottenPassword = 2131099792;
    public static final int WhiteShadow_LoginScreen_InfoTextView_LoginWithAccount = 2131099793;
    public static final int WhiteShadow_LoginScreen_InfoTextView_Title = 2131099794;
    /**
     * WhiteShadow_YourPurchase is entry 148, and its family runs unbroken to 177. EventName 149,
     * PerformanceDateTime 150, PerformanceRoom 151, PerformancePlace 152, PerformancePlaceAddress
     * 153 and TextSectionTitle 154 each sit exactly 100 entries above the plain YourPurchase style
     * of the same suffix, at 49 to 54.
     */
    public static final int WhiteShadow_YourPurchase = 2131099796;
    public static final int WhiteShadow_YourPurchase_EventName = 2131099797;
    public static final int WhiteShadow_YourPurchase_PerformanceDateTime = 2131099798;
    public static final int WhiteShadow_YourPurchase_PerformancePlace = 2131099800;
    public static final int WhiteShadow_YourPurchase_PerformancePlaceAddress = 2131099801;
    /**
     * PerformanceRoom, 151, precedes PerformancePlace, 152, by id although it is declared after
     * it.
     */
    public static final int WhiteShadow_YourPurchase_PerformanceRoom = 2131099799;
    /**
     * PriceBand is 155, its Header 156 and LineItem 157. Under LineItem, Title 158 comes before
     * its Full 159 and Concession 160 children, and Value 161 before its Full 162 and Concession
     * 163.
     */
    public static final int WhiteShadow_YourPurchase_PriceBand = 2131099803;
    public static final int WhiteShadow_YourPurchase_PriceBand_Header = 2131099804;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem = 2131099805;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Title = 2131099806;
    /**
     * Concession (160) ranks after Full (159) by id although it is declared first. The Value pair,
     * 163 and 162, follows the same pattern.
     */
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Title_Concession = 2131099808;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Title_Full = 2131099807;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Value = 2131099809;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Value_Concession = 2131099811;
    public static final int WhiteShadow_YourPurchase_PriceBand_LineItem_Value_Full = 2131099810;
    public static final int WhiteShadow_YourPurchase_TextSectionTitle = 2131099802;
    /**
     * Totals is 164 and Totals_LineItem is 165. The four line items then take three consecutive
     * ids each, item, Title and Value: SubTotal 166 to 168, Discount 169 to 171, BookingFee 172 to
     * 174 and Total 175 to 177.
     */
    public static final int WhiteShadow_YourPurchase_Totals = 2131099812;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem = 2131099813;
    /**
     * Title and Value styles for one line item are children of that item. Dropping a line item
     * style by name also drops the parent of its Title and Value children.
     */
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_BookingFee = 2131099820;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_BookingFee_Title = 2131099821;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_BookingFee_Value = 2131099822;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Discount = 2131099817;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Discount_Title = 2131099818;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Discount_Value = 2131099819;
    /**
     * SubTotal is the first line item by id, at 166, though it is declared third.
     */
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_SubTotal = 2131099814;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_SubTotal_Title = 2131099815;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_SubTotal_Value = 2131099816;
    /**
     * Total, at 175 to 177, ends the WhiteShadow_YourPurchase family, and OKButton follows at 178.
     */
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Total = 2131099823;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Total_Title = 2131099824;
    public static final int WhiteShadow_YourPurchase_Totals_LineItem_Total_Value = 2131099825;
    /**
     * YourPurchaseButtonGeneral 74 and YourPurchaseButtonTicketCollection 75 sit right after the
     * TextViewFestivals_PriceBand run, which ends at 73.
     */
    public static final int YourPurchaseButtonGeneral = 2131099722;
    public static final int YourPurchaseButtonTicketCollection = 2131099723;
    /**
     * YourPurchaseButtonsGeneralTextAppearance 55, YourPurchaseTotal 56 and YourPurchaseCosting 57
     * follow YourPurchaseTextSectionTitle at 54.
     */
    public static final int YourPurchaseButtonsGeneralTextAppearance = 2131099703;
    public static final int YourPurchaseCosting = 2131099705;
    public static final int YourPurchaseEventName = 2131099697;
    public static final int YourPurchasePerformanceDateTime = 2131099698;
    public static final int YourPurchasePerformancePlace = 2131099700;
    public static final int YourPurchasePerformancePlaceAddress = 2131099701;
    public static final int YourPurchasePerformanceRoom = 2131099699;
    /**
     * YourPurchaseTextAppearance, entry 48, is the lowest of the YourPurchase-prefixed styles, and
     * YourPurchaseEventName follows at 49.
     */
    public static final int YourPurchaseTextAppearance = 2131099696;
    public static final int YourPurchaseTextSectionTitle = 2131099702;
    /**
     * YourPurchaseTickets is 58, and its descendants fill 59 to 66: PriceBand 59 with Cell 60,
     * Cell_Title 61 and Cell_Value 62, then PriceOption 63 with Cell 64, Cell_Title 65 and
     * Cell_Value 66.
     */
    public static final int YourPurchaseTickets = 2131099706;
    public static final int YourPurchaseTickets_PriceBand = 2131099707;
    public static final int YourPurchaseTickets_PriceBand_Cell = 2131099708;
    public static final int YourPurchaseTickets_PriceBand_Cell_Title = 2131099709;
    public static final int YourPurchaseTickets_PriceBand_Cell_Value = 2131099710;
    public static final int YourPurchaseTickets_PriceOption = 2131099711;
    public static final int YourPurchaseTickets_PriceOption_Cell = 2131099712;
    public static final int YourPurchaseTickets_PriceOption_Cell_Title = 2131099713;
    public static final int YourPurchaseTickets_PriceOption_Cell_Value = 2131099714;
    public static final int YourPurchaseTotal = 2131099704;
    /**
     * Lower-case names come after every upper-case name because the sort is by character code, and
     * upper-case letters have lower codes. Their entries (0x0000 to 0x003F) are still among the
     * lowest in the file.
     */
    public static final int about_solvito_actionbar_title = 2131099649;
    public static final int about_solvito_button = 2131099650;
    /**
     * about_solvito_text holds entry 0, the lowest id in the file: 2131099648, or 0x7F060000.
     */
    public static final int about_solvito_text = 2131099648;
    /**
     * actionbar_title, entry 6, follows Solvito_ActionBar_TitleTextStyle at 5.
     */
    public static final int actionbar_title = 2131099654;
    /**
     * The calendar styles fill 7 to 15: calendar_current_date 7, calendar_arrows 8,
     * calendar_row_days 9, calendar_row_days_cell 10, calendar_row 11, the three
     * text_appearance_calendar_cell styles 12 to 14, and calendar_cell 15.
     */
    public static final int calendar_arrows = 2131099656;
    public static final int calendar_cell = 2131099663;
    public static final int calendar_current_date = 2131099655;
    public static final int calendar_row = 2131099659;
    public static final int calendar_row_days = 2131099657;
    public static final int calendar_row_days_cell = 2131099658;
    /**
     * editTextTicketPurchasing is 40 and editTextBillingDetails is 41, the reverse of declaration
     * order.
     */
    public static final int editTextBillingDetails = 2131099689;
    public static final int editTextTicketPurchasing = 2131099688;
    /**
     * infoText 84 and textAppearanceSettingsScreenLabel 85 sit just below
     * SearchStatusRefineContainer at 86. Entry 85 is the highest lower-case-named entry.
     */
    public static final int infoText = 2131099732;
    /**
     * textAppearanceCardScreensWhite, entry 47, lies between ButtonTicketPurchaseGeneral at 46 and
     * YourPurchaseTextAppearance at 48.
     */
    public static final int textAppearanceCardScreensWhite = 2131099695;
    public static final int textAppearanceInfoButtons = 2131099730;
    /**
     * The MyCards header style is 36 and the MyCards placeholder style is 37.
     */
    public static final int textAppearanceMyCardsHeaderTextWhite = 2131099684;
    public static final int textAppearanceMyCardsPlaceholderText = 2131099685;
    /**
     * textAppearancePlaceholderBody is 34 and textAppearancePlaceholderHeader is 33. The header
     * comes first by id, as with PlaceholderMessage's children.
     */
    public static final int textAppearancePlaceholderBody = 2131099682;
    public static final int textAppearancePlaceholderHeader = 2131099681;
    public static final int textAppearanceSettingsScreenLabel = 2131099733;
    public static final int textAppearanceTextViewHelperInfo = 2131099683;
    /**
     * The Continue style is 39 and textAppearanceTicketPurchasingButtonsGeneral is 38.
     */
    public static final int textAppearanceTicketPurchasingButtonsContinue = 2131099687;
    public static final int textAppearanceTicketPurchasingButtonsGeneral = 2131099686;
    /**
     * textAppearanceTicketQuantityPrice 80 and its Title variant 81 follow
     * TicketPurchasingContinueButton at 79.
     */
    public static final int textAppearanceTicketQuantityPrice = 2131099728;
    public static final int textAppearanceTicketQuantityPriceTitle = 2131099729;
    /**
     * text_appearance_calendar_cell is 12, the selected variant 13 and the other-month variant 14.
     */
    public static final int text_appearance_calendar_cell = 2131099660;
    public static final int text_appearance_calendar_cell_other_month = 2131099662;
    public static final int text_appearance_calendar_cell_selected = 2131099661;
    /**
     * From here on the names follow the AppCompat library's own style names. They must stay
     * spelled exactly as the library declares them for the packaged resources to match. This block
     * starts at entry 0x00BD (189), directly after the highest app-named entry, DialogTextView at
     * 0x00BC (188).
     */
    public static final int Base_TextAppearance_AppCompat = 2131099837;
    /**
     * The Base_TextAppearance_AppCompat run is unbroken: its 41 fields take 189 to 229 in
     * declaration order, each one above the one before.
     */
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131099838;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131099839;
    public static final int Base_TextAppearance_AppCompat_Button = 2131099840;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131099841;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131099842;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131099843;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131099844;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131099845;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131099846;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131099847;
    public static final int Base_TextAppearance_AppCompat_Large = 2131099848;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131099849;
    /**
     * The two Light_Widget_PopupMenu styles, 202 and 203, fall between Large_Inverse at 201 and
     * Medium at 204.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131099850;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131099851;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131099852;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131099853;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131099854;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131099855;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131099856;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131099857;
    public static final int Base_TextAppearance_AppCompat_Small = 2131099858;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131099859;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131099860;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131099861;
    public static final int Base_TextAppearance_AppCompat_Title = 2131099862;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131099863;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131099864;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131099865;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131099866;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131099867;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131099868;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131099869;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131099870;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131099871;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131099872;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131099873;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131099874;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131099875;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131099876;
    /**
     * Toolbar_Title closes this run at 229. Base_Theme_AppCompat continues at 230, although it is
     * declared much further down.
     */
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131099877;
    /**
     * Platform_AppCompat takes entry 0x011E (286), higher than the Base_Theme and Base_Widget
     * entries declared further down. The source order is not the id order.
     */
    public static final int Platform_AppCompat = 2131099934;
    public static final int Platform_AppCompat_Dialog = 2131099935;
    public static final int Platform_AppCompat_Light = 2131099936;
    public static final int Platform_AppCompat_Light_Dialog = 2131099937;
    /**
     * The twelve RtlOverlay styles take 290 to 301, directly after the four Platform_AppCompat
     * styles at 286 to 289.
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131099938;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131099939;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131099940;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131099941;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131099942;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131099943;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131099944;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131099945;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131099946;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131099947;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131099948;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131099949;
    /**
     * TextAppearance_AppCompat starts at 302. Platform, RtlOverlay and TextAppearance together
     * fill 286 to 345 without a gap, one entry per field in declaration order.
     */
    public static final int TextAppearance_AppCompat = 2131099950;
    public static final int TextAppearance_AppCompat_Body1 = 2131099951;
    public static final int TextAppearance_AppCompat_Body2 = 2131099952;
    public static final int TextAppearance_AppCompat_Button = 2131099953;
    public static final int TextAppearance_AppCompat_Caption = 2131099954;
    public static final int TextAppearance_AppCompat_Display1 = 2131099955;
    public static final int TextAppearance_AppCompat_Display2 = 2131099956;
    public static final int TextAppearance_AppCompat_Display3 = 2131099957;
    public static final int TextAppearance_AppCompat_Display4 = 2131099958;
    public static final int TextAppearance_AppCompat_Headline = 2131099959;
    public static final int TextAppearance_AppCompat_Inverse = 2131099960;
    public static final int TextAppearance_AppCompat_Large = 2131099961;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131099962;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131099963;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131099964;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131099965;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131099966;
    public static final int TextAppearance_AppCompat_Medium = 2131099967;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131099968;
    public static final int TextAppearance_AppCompat_Menu = 2131099969;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131099970;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131099971;
    public static final int TextAppearance_AppCompat_Small = 2131099972;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131099973;
    public static final int TextAppearance_AppCompat_Subhead = 2131099974;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131099975;
    public static final int TextAppearance_AppCompat_Title = 2131099976;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131099977;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131099978;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131099979;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131099980;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131099981;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131099982;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131099983;
    /**
     * The ActionMode Subtitle and Title styles each have an _Inverse form at the next entry: 335
     * and 336, then 337 and 338. The Base_ run's ActionMode styles, 221 and 222, have no such
     * forms.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131099984;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131099985;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131099986;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131099987;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131099988;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131099989;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131099990;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131099991;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131099992;
    /**
     * Toolbar_Title, entry 345, is the last TextAppearance style, and Theme_AppCompat takes 346.
     */
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131099993;
    /**
     * Theme_AppCompat_Light_Dialog at 2131100000 (0x7F0600F8) is the first value with seven digits
     * after the leading 2131. It is still an ordinary entry, 248, in the same type block.
     */
    public static final int Theme_AppCompat = 2131099994;
    public static final int Theme_AppCompat_CompactMenu = 2131099995;
    public static final int Theme_AppCompat_Dialog = 2131099996;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131099997;
    public static final int Theme_AppCompat_Light = 2131099998;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131099999;
    public static final int Theme_AppCompat_Light_Dialog = 2131100000;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131100001;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131100002;
    public static final int Theme_AppCompat_NoActionBar = 2131100003;
    /**
     * The five ThemeOverlay_AppCompat styles take 356 to 360, after the ten Theme_AppCompat styles
     * at 346 to 355.
     */
    public static final int ThemeOverlay_AppCompat = 2131100004;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131100005;
    public static final int ThemeOverlay_AppCompat_Dark = 2131100006;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131100007;
    public static final int ThemeOverlay_AppCompat_Light = 2131100008;
    /**
     * The Widget_AppCompat styles run from 361 to 411, one per field in declaration order.
     * Together with the Theme and ThemeOverlay runs above, they fill 346 to 411 without a gap.
     */
    public static final int Widget_AppCompat_ActionBar = 2131100009;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131100010;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131100011;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131100012;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131100013;
    public static final int Widget_AppCompat_ActionButton = 2131100014;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131100015;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131100016;
    public static final int Widget_AppCompat_ActionMode = 2131100017;
    public static final int Widget_AppCompat_ActivityChooserView = 2131100018;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131100019;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131100020;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131100021;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131100022;
    public static final int Widget_AppCompat_EditText = 2131100023;
    /**
     * The 22 Light variants take 376 to 397, between EditText at 375 and ListPopupWindow at 398.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131100024;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131100025;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131100026;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131100027;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131100028;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131100029;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131100030;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131100031;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131100032;
    public static final int Widget_AppCompat_Light_ActionButton = 2131100033;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131100034;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131100035;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131100036;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131100037;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131100038;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131100039;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131100040;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131100041;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131100042;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131100043;
    public static final int Widget_AppCompat_Light_SearchView = 2131100044;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131100045;
    public static final int Widget_AppCompat_ListPopupWindow = 2131100046;
    public static final int Widget_AppCompat_ListView_DropDown = 2131100047;
    public static final int Widget_AppCompat_ListView_Menu = 2131100048;
    public static final int Widget_AppCompat_PopupMenu = 2131100049;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131100050;
    public static final int Widget_AppCompat_PopupWindow = 2131100051;
    public static final int Widget_AppCompat_ProgressBar = 2131100052;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131100053;
    public static final int Widget_AppCompat_SearchView = 2131100054;
    public static final int Widget_AppCompat_Spinner = 2131100055;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131100056;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131100057;
    public static final int Widget_AppCompat_Toolbar = 2131100058;
    /**
     * Toolbar_Button_Navigation, at 411, is the last Widget_AppCompat entry, and
     * Base_V11_Theme_AppCompat continues at 412.
     */
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131100059;
    /**
     * The Base_V7 entries (0x00F5 to 0x00F7) are lower than the Theme_* and Widget_* entries above
     * them. In this file the numbers are not assigned in declaration order.
     */
    public static final int Base_V7_Theme_AppCompat = 2131099893;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131099894;
    /**
     * Base_V7_Theme_AppCompat_Light, at 247, is directly followed by
     * Base_Widget_AppCompat_ActionBar at 248.
     */
    public static final int Base_V7_Theme_AppCompat_Light = 2131099895;
    /**
     * Base_Theme_AppCompat takes entry 0x00E6 (230), below the Base_V7 ids just above it.
     */
    public static final int Base_Theme_AppCompat = 2131099878;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131099879;
    public static final int Base_Theme_AppCompat_Dialog = 2131099880;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131099881;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131099882;
    /**
     * The ten Base_Theme_AppCompat styles take 230 to 239 and the five Base_ThemeOverlay styles
     * take 240 to 244, so the Base_V7 styles follow at 245.
     */
    public static final int Base_Theme_AppCompat_Light = 2131099883;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131099884;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131099885;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131099886;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131099887;
    public static final int Base_ThemeOverlay_AppCompat = 2131099888;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131099889;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131099890;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131099891;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131099892;
    /**
     * The Base_V11, Base_V14 and Base_V21 names keep their numeric parts exactly as the library
     * spells them. They take entries 0x019C to 0x01AF, that is 412 to 423, the highest library
     * entries in the file.
     */
    public static final int Base_V11_Theme_AppCompat = 2131100060;
    /**
     * V11, V14 and V21 each hold four styles, Theme, Dialog, Light and Light_Dialog, at
     * consecutive entries: V11 at 412 to 415, V14 at 416 to 419 and V21 at 420 to 423.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131100061;
    public static final int Base_V11_Theme_AppCompat_Light = 2131100062;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131100063;
    public static final int Base_V14_Theme_AppCompat = 2131100064;
    public static final int Base_V14_Theme_AppCompat_Dialog = 2131100065;
    public static final int Base_V14_Theme_AppCompat_Light = 2131100066;
    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131100067;
    public static final int Base_V21_Theme_AppCompat = 2131100068;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131100069;
    public static final int Base_V21_Theme_AppCompat_Light = 2131100070;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131100071;
    /**
     * The Base_Widget_AppCompat entries run in one unbroken range, 0x0108 to 0x011D (264 to 285).
     * Each one pairs by name with a Widget_AppCompat entry that sits in a separate, higher range.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131099896;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131099897;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131099898;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131099899;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131099900;
    public static final int Base_Widget_AppCompat_ActionButton = 2131099901;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131099902;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131099903;
    public static final int Base_Widget_AppCompat_ActionMode = 2131099904;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131099905;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131099906;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131099907;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131099908;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131099909;
    public static final int Base_Widget_AppCompat_EditText = 2131099910;
    /**
     * The ten Base_Widget Light styles take 263 to 272, between EditText at 262 and
     * ListPopupWindow at 273.
     */
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131099911;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131099912;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131099913;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131099914;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131099915;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131099916;
    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 2131099917;
    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131099918;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131099919;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131099920;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131099921;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131099922;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131099923;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131099924;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131099925;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131099926;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131099927;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131099928;
    public static final int Base_Widget_AppCompat_SearchView = 2131099929;
    public static final int Base_Widget_AppCompat_Spinner = 2131099930;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131099931;
    public static final int Base_Widget_AppCompat_Toolbar = 2131099932;
    /**
     * Toolbar_Button_Navigation, at 285, ends the Base_Widget run, and Platform_AppCompat
     * continues at 286.
     */
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131099933;
    /**
     * AppTheme holds the highest entry, 0x01A8 (424), which is 2131100072. It sorts after every
     * library style even though it is an app-named style.
     */
    public static final int AppTheme = 2131100072;
}
