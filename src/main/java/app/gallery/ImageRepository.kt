package app.gallery

class ImageRepository
