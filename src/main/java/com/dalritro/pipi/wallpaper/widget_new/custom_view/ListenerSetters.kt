package com.dalritro.pipi.wallpaper.widget_new.custom_view

// The editor panel (WidgetDetailConfigLayout) hands each setting view its listener with setListener(...).
fun StudentGenderView.setListener(listener: StudentGenderView.OnGenderSelectedListener) { this.listener = listener }
fun PhotoSelectView.setListener(listener: PhotoSelectView.OnPhotoSelectListener) { this.listener = listener }
fun IconColumnView.setListener(listener: IconColumnView.OnColumnChangeListener) { this.listener = listener }
fun IconCornerView.setListener(listener: IconCornerView.OnCornerChangeListener) { this.listener = listener }
fun PicturePollingIntervalView.setListener(listener: PicturePollingIntervalView.OnIntervalChangedListener) { this.listener = listener }
fun PictureBorderSelectView.setListener(listener: PictureBorderSelectView.OnBorderChangeListener) { this.listener = listener }
fun CustomTextInputView.setListener(listener: CustomTextInputView.TextChangeListener) { this.listener = listener }
fun SpecialEffectsSelectView.setListener(listener: SpecialEffectsSelectView.OnEffectSelectedListener) { this.listener = listener }
fun WoodenFishSoundListView.setListener(listener: WoodenFishSoundListView.OnSoundSelectedListener) { this.listener = listener }
fun WoodenFishTappingView.setListener(listener: WoodenFishTappingView.AutoModeListener) { this.listener = listener }
fun CustomAvatarView.setListener(listener: CustomAvatarView.OnAvatarSelectListener) { this.listener = listener }
fun MultiPhotoSelectView.setSelectedListener(listener: MultiPhotoSelectView.SelectedListener) { selectedListener = listener }
fun com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView.setListener(listener: com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerEditView.AirConditionerEditListener) { this.listener = listener }
